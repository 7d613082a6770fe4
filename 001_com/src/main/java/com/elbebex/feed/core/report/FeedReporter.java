package com.elbebex.feed.core.report;

import com.raltarel.core.analytics.BLData;

import java.util.HashMap;
import java.util.Map;

/** Feed analytics: a report is a map with its event id under "funId" (else "eventId"). */
public class FeedReporter {

    private static final FeedReporter instance = new FeedReporter();

    public static FeedReporter getInstance() {
        return instance;
    }

    /** realtime is accepted for the callers; the analytics sink decides when it sends. */
    public void onEvent(Map<String, String> params, boolean realtime) {
        Map<String, String> map = new HashMap<String, String>(params);
        String eventId = map.remove("funId");
        if (eventId == null) {
            eventId = map.remove("eventId");
        }
        if (eventId != null) {
            BLData.onEvent(eventId, map);
        }
    }
}
