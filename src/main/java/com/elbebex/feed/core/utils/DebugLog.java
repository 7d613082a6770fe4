package com.elbebex.feed.core.utils;

import app.common.base.Logger;

/** Debug lines of the older feed, with their tag. */
public class DebugLog {

    public static void d(String tag, String msg) {
        Logger.debug(tag + ": " + msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }
}
