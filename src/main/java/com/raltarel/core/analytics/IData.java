/*
 * Analytics sink that takes an event id with a string map, JSON extras or a single label.
 */
package com.raltarel.core.analytics;

import java.util.Map;

import org.json.JSONObject;

public interface IData {
    void onEvent(String eventId, Map<String, String> data);
    void onEvent(String eventId, JSONObject extra);
    void onEvent(String eventId, String label);
}
