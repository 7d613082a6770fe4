package com.elbebex.feed.core;

import com.raltarel.core.service.MsgService;

/**
 * Settings of the older feed and its browser. Style mode 1 is the feed's light top-bar style;
 * messages a page sends go to the app's message service, which runs in the main process.
 */
public class FeedConfig {

    static boolean styleEnabled = false;
    static int styleMode = 0;

    public static boolean isStyleEnabled() {
        return styleEnabled;
    }

    public static int getStyleMode() {
        return styleMode;
    }

    public static String getMainProcessComponent() {
        return MsgService.class.getName();
    }

    public static String getSubProcessComponent() {
        return MsgService.class.getName();
    }
}
