package com.elbebex.webview.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Decodes the JSON arguments a page passes to the bridge. */
public class ParamCodec {

    /** A JSON object as a map (nested objects as maps, arrays as lists); empty when absent or not JSON. */
    public static Map<String, Object> decode(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                return toMap(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new HashMap<String, Object>();
    }

    /** One JSON value as the given class; the text itself when it does not parse. */
    public static Object decodeAs(String json, Class<?> cls) {
        try {
            Object value = new Gson().fromJson(json, cls);
            return value != null ? value : json;
        } catch (Exception e) {
            return json;
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
