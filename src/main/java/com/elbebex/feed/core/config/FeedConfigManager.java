package com.elbebex.feed.core.config;

import android.content.Context;

import app.common.handler.AppContext;

/** Numbers the older feed can be tuned with: the preferences "wkfeed_config" (the default when unset). */
public class FeedConfigManager {

    private static final FeedConfigManager instance = new FeedConfigManager();

    public static FeedConfigManager getInstance() {
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        Context context = AppContext.getContext();
        if (context == null) {
            return defaultValue;
        }
        return context.getSharedPreferences("wkfeed_config", Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
