package com.elbebex.feed.core.util;

import android.text.TextUtils;

/** Text helpers of the older feed: null becomes "". */
public class FormatUtil {

    public static String format(Object value) {
        return value == null ? "" : value.toString();
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /** A count as shown: up to 9999 as is, then in ten-thousands with one decimal ("1.2w"). */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.US, "%.1fw", count / 10000f);
    }

    /** Equal texts, null equal to null. */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static int parseInt(String value, int defValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
