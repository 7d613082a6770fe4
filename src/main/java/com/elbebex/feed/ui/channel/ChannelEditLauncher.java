package com.elbebex.feed.ui.channel;

import android.content.Context;
import android.content.Intent;

import com.belvodor.util.JsBridge;
import com.elbebex.base.WkIntent;
import com.elbebex.feed.core.model.CategoryModel;

/** Opens the host's channel editor (action FEEDCHANNEL) with the channels as JSON. */
public class ChannelEditLauncher {

    public static void launch(Context context, CategoryModel model) {
        Intent intent = new Intent(WkIntent.ACTION_FEEDCHANNEL);
        intent.setPackage(context.getPackageName());
        intent.putExtra("channels", model != null ? model.getJson() : null);
        JsBridge.startActivity(context, intent);
    }
}
