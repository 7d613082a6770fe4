package com.elbebex.core;

import com.zennora.data.open.WKData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Event reporting of the core SDK: an event id with optional extra values goes to the data SDK
 * (WKData), which stores and uploads it. notSticky tells the config service not to be restarted
 * by the system after it is killed.
 */
public class MobEvent {

    public static boolean notSticky = false;

    public static void onEvent(String eventId) {
        onEventExtra(eventId, null);
    }

    public static void onEventExtra(String eventId, JSONObject extra) {
        Map<String, String> values = new HashMap<>();
        if (extra != null) {
            values.put("ext", extra.toString());
        }
        WKData.onEvent(eventId, values);
    }
}
