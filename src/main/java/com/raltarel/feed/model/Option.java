/*
 * An id and text pair, used for the choices in ReportPanel, converted to and from JSON under the
 * keys id and text. Missing keys parse to empty strings. An unparsable string is logged and leaves
 * both fields null. toJson passes each value through StringUtils2.toStringSafe.
 */
package com.raltarel.feed.model;

import app.common.base.Logger;

import com.raltarel.core.android.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class Option {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }
    
    public Option() {
    }
    
    public Option(String str) {
        try {
            JSONObject json = new JSONObject(str);
            id = json.optString("id");
            text = json.optString("text");
        } catch (Exception e) {
            Logger.d(e);
        }
    }
    
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", StringUtils2.toStringSafe(id));
            json.put("text", StringUtils2.toStringSafe(text));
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
