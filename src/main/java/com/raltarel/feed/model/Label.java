/*
 * A text label with an id and an alignment string, read from and written to JSON. A missing align
 * key defaults to "l", a missing id to 0 and missing text to an empty string. A parse failure is
 * logged and leaves id 0 with text and align null. toJson passes the strings through
 * StringUtils2.toStringSafe.
 */
package com.raltarel.feed.model;

import app.common.base.Logger;

import com.raltarel.core.android.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class Label {
    private int id;
    private String text;
    private String align;

    public String getAlign() {
        return align;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
    
    /**
     * Used for labels built in code, as in VideoItem.getDisplayTags, where only the text is set
     * and align stays null.
     */
    public Label() {
    }

    public Label(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            id = obj.optInt("id");
            text = obj.optString("text");
            align = obj.optString("align", "l");
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("text", StringUtils2.toStringSafe(text));
            json.put("align", StringUtils2.toStringSafe(align));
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
