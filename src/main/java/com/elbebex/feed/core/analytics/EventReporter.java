package com.elbebex.feed.core.analytics;

import com.raltarel.core.analytics.BLData;

import java.util.HashMap;
import java.util.Map;

/** Named events of the feed screens, sent to the app's analytics (a value goes under "value"). */
public class EventReporter {

    private static final EventReporter instance = new EventReporter();

    public static EventReporter getInstance() {
        return instance;
    }

    public void onEvent(String eventId) {
        BLData.onEvent(eventId, new HashMap<String, String>());
    }

    public void onEvent(String eventId, String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("value", value);
        BLData.onEvent(eventId, map);
    }
}
