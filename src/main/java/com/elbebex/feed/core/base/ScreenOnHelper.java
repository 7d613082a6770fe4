package com.elbebex.feed.core.base;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.elbebex.feed.video.VideoActivityHelper;

/** Keeps the screen of the context's activity on (while a video plays) and lets it go. */
public class ScreenOnHelper {

    public static void acquire(Context context) {
        Activity activity = VideoActivityHelper.getActivity(context);
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void release(Context context) {
        Activity activity = VideoActivityHelper.getActivity(context);
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
