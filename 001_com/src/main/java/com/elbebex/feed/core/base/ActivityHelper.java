package com.elbebex.feed.core.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/** Window set-up of the older feed's full-screen detail pages. */
public class ActivityHelper {

    /** No title, content drawn under a translucent status bar. */
    public static void initWindow(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** A black status bar for the dark pages. */
    public static void initStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(Color.BLACK);
        }
    }
}
