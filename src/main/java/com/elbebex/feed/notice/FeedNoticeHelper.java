package com.elbebex.feed.notice;

/**
 * Whether the feed's in-app notices may show: screens switch them on (photo detail) and mark
 * when the browser is open, when notices hold back.
 */
public class FeedNoticeHelper {

    private static volatile boolean enabled;
    private static volatile boolean browserActive;

    public static void setEnabled(boolean enabled) {
        FeedNoticeHelper.enabled = enabled;
    }

    public static void setBrowserActive(boolean active) {
        browserActive = active;
    }
}
