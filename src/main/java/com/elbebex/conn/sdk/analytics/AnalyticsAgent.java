package com.elbebex.conn.sdk.analytics;

import com.zennora.data.open.WKData;

import java.util.Collections;

/**
 * The connect SDK's event reporter; hands each event to the data SDK (WKData).
 */
public class AnalyticsAgent {
    private static final AnalyticsAgent INSTANCE = new AnalyticsAgent();

    public static AnalyticsAgent getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId) {
        WKData.onEvent(eventId, null);
    }

    /**
     * The value travels as the event's "value" field.
     */
    public void onEvent(String eventId, String value) {
        WKData.onEvent(eventId, Collections.singletonMap("value", value));
    }

    /**
     * For events sent as the page closes; WKData stores every event at once, so this is the
     * same path.
     */
    public void onEventImmediate(String eventId) {
        onEvent(eventId);
    }
}
