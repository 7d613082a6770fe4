package com.elbebex.feed.core.util;

import app.common.base.Logger;

/** Debug lines of the older feed's message screens. */
public class DebugLogger {

    public static void log(String tag, String msg) {
        Logger.debug(tag + ": " + msg);
    }

    public static void logMessage(String msg) {
        Logger.debug(msg);
    }
}
