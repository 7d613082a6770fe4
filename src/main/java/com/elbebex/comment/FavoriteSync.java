package com.elbebex.comment;

import android.content.Context;
import android.content.Intent;

import app.common.handler.AppContext;
import com.elbebex.feed.core.model.NewsItem;

/**
 * A news item became a favourite or stopped being one: the screens that list favourites hear it
 * as the broadcast "wifi.intent.action.Favorite" (extras "id", "is_Favor"), within the app.
 */
public class FavoriteSync {

    public static final String ACTION_FAVORITE = "wifi.intent.action.Favorite";

    public static void addFavorite(NewsItem item) {
        setFavorite(item, true);
    }

    public static void setFavorite(NewsItem item, boolean favorite) {
        Context context = AppContext.getContext();
        context.sendBroadcast(new Intent(ACTION_FAVORITE).setPackage(context.getPackageName())
                .putExtra("id", item.getId()).putExtra("is_Favor", favorite));
    }
}
