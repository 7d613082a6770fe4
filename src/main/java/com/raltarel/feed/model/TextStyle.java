/*
 * Describes text styling: an id, a default flag, text, background and border colours as strings, a
 * font size, a border size and an opacity. It is parsed from and written to JSON, with isDefault
 * stored as 1 or 0. The colour getters turn the stored strings into colour ints through
 * FeedUtils.parseColor, with a fallback colour.
 */
package com.raltarel.feed.model;

import android.graphics.Color;

import app.common.base.Logger;

import com.raltarel.feed.FeedUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TextStyle {
    private int id;
    private boolean isDefault; 
    private String textColor;
    private int fontSize;
    private String bgColor;
    private int borderSize;
    private String borderColor;
    /**
     * Opacity is 1 here and also when parsed JSON lacks the key.
     */
    private double opacity = 1;

    public TextStyle() {
    }

    public TextStyle(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            id = obj.optInt("id");
            // Only the value 1 counts as true; 0, 2 or a missing key all give false.
            isDefault = obj.optInt("isDefault") == 1;
            textColor = obj.optString("textColor");
            fontSize = obj.optInt("fontSize");
            bgColor = obj.optString("bgColor");
            borderSize = obj.optInt("borderSize");
            borderColor = obj.optString("borderColor");
            opacity = obj.optDouble("opacity", 1);
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("isDefault", isDefault ? 1 : 0);
            // Colour strings are written without wrapping. A null value, left after a failed parse
            // or from the empty constructor, makes put drop the key.
            json.put("textColor", textColor);
            json.put("fontSize", fontSize);
            json.put("bgColor", bgColor);
            json.put("borderSize", borderSize);
            json.put("borderColor", borderColor);
            json.put("opacity", opacity);
        } catch (JSONException e) {
            Logger.d(e);
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    public int getBgColorValue() {
        // Color.TRANSPARENT is the fallback passed to FeedUtils.parseColor; the border getter
        // below does the same.
        return FeedUtils.parseColor(bgColor, Color.TRANSPARENT);
    }

    public int getBorderColorValue() {
        return FeedUtils.parseColor(borderColor, Color.TRANSPARENT);
    }

    public int getId() {
        return id;
    }

    public double getOpacity() {
        return opacity;
    }

    // Grey text by default, transparent when a background colour is set
    public int getTextColorValue() {
        // Example: with an empty textColor and a non-transparent background, Color.TRANSPARENT
        // replaces 0xFF999999 as the fallback. bgColor is parsed again on every call.
        int defaultColor = 0xFF999999;
        if (getBgColorValue() != Color.TRANSPARENT) {
            defaultColor = Color.TRANSPARENT;
        }
        return FeedUtils.parseColor(textColor, defaultColor);
    }
}
