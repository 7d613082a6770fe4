package com.zennora.data.open.log;

import android.content.Context;
import android.util.Log;

import com.zennora.data.open.Keys;
import com.zennora.data.open.WKData;
import com.zennora.open.data.log.WKLog;

import java.util.HashMap;

/**
 * Reports the SDK's own fatal log lines (WKLog.wtf) as the reserved event "$error", so they reach
 * the report server with the other events.
 */
public class SDKErrorReportTree extends WKLog.Tree {
    private static final int MAX_MSG_LENGTH = 512;
    private static final ThreadLocal<Boolean> REPORTING = new ThreadLocal<Boolean>();

    private final Context context;

    public SDKErrorReportTree(Context context) {
        this.context = context;
    }

    @Override
    public String getTag() {
        return "WKData";
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority != Log.ASSERT || context == null) {
            return;
        }
        // A failure while recording the error must not report itself again.
        if (Boolean.TRUE.equals(REPORTING.get())) {
            return;
        }
        REPORTING.set(Boolean.TRUE);
        try {
            HashMap<String, String> ext = new HashMap<String, String>();
            ext.put("msg", message.length() > MAX_MSG_LENGTH ? message.substring(0, MAX_MSG_LENGTH) : message);
            WKData.onReserveEvent(Keys.Event.ERROR, ext);
        } catch (Throwable ignore) {
            // never let reporting break the caller
        } finally {
            REPORTING.remove();
        }
    }
}
