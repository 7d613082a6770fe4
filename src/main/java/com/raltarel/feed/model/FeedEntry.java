/*
 * Holds one selectable entry with a numeric id and text read from JSON. The caller picks which
 * JSON key supplies the text, but toJson always writes it back under "content", so its output does
 * not parse back into the same text unless the key "content" is passed.
 */
package com.raltarel.feed.model;

import android.text.TextUtils;

import com.raltarel.core.android.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class FeedEntry {
    public boolean selected;
    public int id;
    public String text;

    /**
     * A null or empty key falls back to "text". Null or empty data, or invalid JSON, leaves id at
     * 0 and text null.
     */
    public FeedEntry(String data, String key) {

        if (data != null && data.length() > 0) {
            try {
                JSONObject json = new JSONObject(data);
                id = json.optInt("id");
                if (TextUtils.isEmpty(key)) {
                    text = json.optString("text");
                } else {
                    text = json.optString(key);
                }
            } catch (JSONException e) {
                Logger.d(e);
            }
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("content", StringUtils2.toStringSafe(text));
        } catch (JSONException e) {
            Logger.d(e);
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
