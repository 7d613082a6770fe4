package com.zennora.open.data.log;

import android.util.Log;

/**
 * Writes every line to logcat under the calling class's simple name.
 */
public class DebugTree extends WKLog.Tree {
    private static final int MAX_LOG_LENGTH = 4000;

    @Override
    public String getTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            String name = element.getClassName();
            if (!name.startsWith(WKLog.class.getName()) && !name.equals(DebugTree.class.getName())) {
                String tag = name.substring(name.lastIndexOf('.') + 1);
                int inner = tag.indexOf('$');
                return inner > 0 ? tag.substring(0, inner) : tag;
            }
        }
        return "WKLog";
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        for (int i = 0; i < message.length(); i += MAX_LOG_LENGTH) {
            String part = message.substring(i, Math.min(message.length(), i + MAX_LOG_LENGTH));
            if (priority == Log.ASSERT) {
                Log.wtf(tag, part);
            } else {
                Log.println(priority, tag, part);
            }
        }
    }
}
