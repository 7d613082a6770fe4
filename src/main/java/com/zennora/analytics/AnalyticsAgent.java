package com.zennora.analytics;

import android.app.Activity;

import com.zennora.data.open.WKData;
import com.zennora.data.open.event.AppSessionKeeper;
import com.zennora.lifecycle.AppLifecycleDetector;

/**
 * Page API for screens: named page start/end go to WKData; onResume records the activity for the
 * lifecycle detector, so a resume before the SDK started is not lost.
 */
public class AnalyticsAgent {
    public static void onPageStart(String page) {
        WKData.onPageStart(page);
    }

    public static void onPageEnd(String page) {
        WKData.onPageEnd(page);
    }

    public static void onResume(Activity activity) {
        AppLifecycleDetector.activityOnResumed(activity);
    }

    public static void onPause(Activity activity) {
        // A pause counts as user activity for the session; before WKData starts there is no session.
        try {
            AppSessionKeeper.getInstance().updateLastActiveTime();
        } catch (Throwable ignore) {
        }
    }
}
