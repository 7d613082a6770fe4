/*
 * Holds an author's name and head value and converts them to and from JSON under those keys.
 * Parsing uses optString, so missing keys give empty strings. An unparsable string is logged and
 * leaves both fields null. toJson runs each value through StringUtils2.toStringSafe before writing
 * it.
 */
package com.raltarel.feed.model;

import app.common.base.Logger;

import com.raltarel.core.android.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class Author {
    private String name;
    private String head;

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setName(String name) {
        this.name = name;
    }
    
    public Author() {
    }
    
    public Author(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            name = obj.optString("name");
            head = obj.optString("head");
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", StringUtils2.toStringSafe(name));
            json.put("head", StringUtils2.toStringSafe(head));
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
