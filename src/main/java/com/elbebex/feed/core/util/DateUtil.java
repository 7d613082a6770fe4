package com.elbebex.feed.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times as the older feed shows them. */
public class DateUtil {

    /** A length in seconds as mm:ss, or h:mm:ss from an hour. */
    public static String formatDuration(int seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A moment (ms) as its day, yyyy-MM-dd. */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
