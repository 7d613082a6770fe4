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
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** A black status bar for the dark pages. */
    public static void initStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    /** A detail page joins the dark pages: black status bar. */
    public static void attachActivity(Activity activity) {
        initStatusBar(activity);
    }

    /** A video page draws with hardware acceleration (the player's texture needs it). */
    public static void configureActivity(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
}
