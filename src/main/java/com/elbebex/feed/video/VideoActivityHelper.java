package com.elbebex.feed.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** The activity behind a view's context, and the reader's consent to play on mobile data. */
public class VideoActivityHelper {

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The setting "video_mobile_play" of the preferences "wkfeed" (off by default). */
    public static boolean isMobilePlayAllowed(Context context) {
        return context.getSharedPreferences("wkfeed", Context.MODE_PRIVATE).getBoolean("video_mobile_play", false);
    }
}
