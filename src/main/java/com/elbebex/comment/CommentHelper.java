package com.elbebex.comment;

import com.elbebex.feed.core.model.NewsItem;

/** Comment-page state shared with other screens. */
public class CommentHelper {

    /** The news item is (no longer) a favourite: the other screens are told. */
    public static void updateFavorState(NewsItem item, boolean favorite) {
        FavoriteSync.setFavorite(item, favorite);
    }
}
