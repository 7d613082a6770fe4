package com.belvodor.prefs;

import android.content.Context;

/** Reads the app's preferences by file and key. */
public class SharedPrefs {

    public static String getString(Context context, String file, String key, String defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
