package com.zennora.open.data.log;

import android.util.Log;

/**
 * Release logging: only warnings and worse reach logcat, under the tag "WKLog".
 */
public class ReleaseTree extends WKLog.Tree {
    @Override
    public String getTag() {
        return "WKLog";
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority < Log.WARN) {
            return;
        }
        if (priority == Log.ASSERT) {
            Log.wtf(tag, message);
        } else {
            Log.println(priority, tag, message);
        }
    }
}
