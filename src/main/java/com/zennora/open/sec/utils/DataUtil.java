package com.zennora.open.sec.utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DataUtil {

    /**
     * add string to json object
     *
     * @param object jsonobject
     * @param key    string key
     * @param value  string value
     */
    public static void addString(JSONObject object, String key, String value) {
        if (object == null) {
            return;
        }
        if (TextUtils.isEmpty(value == null ? null : value.trim())) {
            return;
        }

        if (key == null) {
            return;
        }

        try {
            object.put(key, value.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * add string to json object
     *
     * @param object jsonobject
     * @param key    string key
     * @param value  string value
     */
    public static void addStringWithDefault(JSONObject object, String key, String value) {
        if (object == null) {
            return;
        }
        if (TextUtils.isEmpty(value == null ? null : value.trim())) {
            try {
                object.put(key, "-998");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        if (key == null) {
            return;
        }

        try {
            object.put(key, value.trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * add int to json object
     *
     * @param object jsonobject
     * @param key    string key
     * @param value  int value
     */
    public static void addInt(JSONObject object, String key, int value) {
        if (object == null) {
            return;
        }
        if (key == null) {
            return;
        }
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * add long to json object
     *
     * @param object jsonobject
     * @param key    string key
     * @param value  long value
     */
    public static void addLong(JSONObject object, String key, long value) {
        if (object == null) {
            return;
        }
        if (key == null) {
            return;
        }
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * add boolean to json object
     *
     * @param object jsonobject
     * @param key    string key
     * @param value  boolean value
     */
    public static void addBoolean(JSONObject object, String key, boolean value) {
        if (object == null) {
            return;
        }
        if (key == null) {
            return;
        }
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
