/*
 * Sends analytics events through static onEvent overloads to the IData held by a lazily created
 * singleton; events sent before setImpl, or after it is given null, are dropped without error.
 */
package com.raltarel.core.analytics;

import java.util.Map;

import org.json.JSONObject;

public class BLData {

    private static BLData instance;

    public static BLData getInstance() {
        if (instance == null) {
            synchronized (BLData.class) {
                if (instance == null) {
                    instance = new BLData();
                }
            }
        }
        return instance;
    }

    public static void onEvent(String eventId, Map<String, String> map) {
        // The field is read once into a local, so the null check and the call use the same
        // implementation even if setImpl changes it in between.
        IData impl = getInstance().impl;
        if (impl != null) {
            impl.onEvent(eventId, map);
        }
    }

    public static void onEvent(String eventId, JSONObject extra) {
        IData impl = getInstance().impl;
        if (impl != null) {
            impl.onEvent(eventId, extra);
        }
    }

    public static void onEvent(String eventId, String label) {
        IData impl = getInstance().impl;
        if (impl != null) {
            impl.onEvent(eventId, label);
        }
    }

    private IData impl;

    private BLData() {
    }

    public void setImpl(IData data) {
        this.impl = data;
    }

}
