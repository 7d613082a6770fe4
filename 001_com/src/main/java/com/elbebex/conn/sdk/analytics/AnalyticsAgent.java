package com.elbebex.conn.sdk.analytics;

import com.raltarel.core.analytics.BLData;

import java.util.Collections;

/**
 * The connect SDK's event reporter; hands each event to the app's analytics.
 */
public class AnalyticsAgent {
    private static final AnalyticsAgent INSTANCE = new AnalyticsAgent();

    public static AnalyticsAgent getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId) {
        BLData.onEvent(eventId, Collections.<String, String>emptyMap());
    }

    public void onEvent(String eventId, String label) {
        BLData.onEvent(eventId, label);
    }

    /**
     * For events sent as the page closes (the same path here: every event is handed on at once).
     */
    public void onEventImmediate(String eventId) {
        onEvent(eventId);
    }
}
