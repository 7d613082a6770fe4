package com.elbebex.feed.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.handler.AppContext;

/** Flags of the older feed, kept in the preferences file "wkfeed". */
public class PrefUtils {

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("wkfeed", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
