package com.elbebex.settings.util;

import android.util.Log;

/**
 * Log of the settings module.
 */
public class BLLog {

    private static final String TAG = "settings";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
