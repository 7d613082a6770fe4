package com.elbebex.feed.core.utils;

import android.os.SystemClock;

/** Tells a click that follows the last one within half a second. */
public class ClickUtils {

    private static final long FAST_CLICK_MS = 500;
    private static long lastClick;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < FAST_CLICK_MS;
        lastClick = now;
        return fast;
    }
}
