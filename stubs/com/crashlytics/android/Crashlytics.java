package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Crashlytics (not served): logs the reported exception instead of sending it.
 */
public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "logException", throwable);
    }
}
