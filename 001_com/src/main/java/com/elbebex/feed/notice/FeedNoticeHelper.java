package com.elbebex.feed.notice;

/** Whether the feed's in-app notices may show; they hold back while the browser is open. */
public class FeedNoticeHelper {

    private static volatile boolean browserActive;

    public static void setBrowserActive(boolean active) {
        browserActive = active;
    }

}
