/*
 * Parses a dislike option from JSON on top of what Option handles, adding a type, a description
 * and an optional nested ReportPanel, and writes them back through toJson.
 */
package com.raltarel.feed.model;

import com.raltarel.core.android.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class DislikeItem extends Option {
    private int type;
    private String desc;
    private ReportPanel sub;
    /**
     * Marked transient, so it is kept out of Java serialization; toJson does not write it either,
     * so it exists only in memory.
     */
    public transient int index;

    public DislikeItem() {
    }

    /**
     * Any parse exception is logged and leaves type 0 and desc and sub null; sub is built only
     * when the "sub" key exists.
     */
    public DislikeItem(String data) {
        super(data);

        try {
            JSONObject single = new JSONObject(data);
            type = single.optInt("type");
            desc = single.optString("desc");
            if (single.has("sub")) {
                sub = new ReportPanel(single.optString("sub"));
            }
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            json.put("type", type);
            // toStringSafe turns desc into a string before it is put; sub is written only when
            // present, matching the constructor's has check.
            json.put("desc", StringUtils2.toStringSafe(desc));
            if (sub != null) {
                json.put("sub", sub.toJson());
            }
        } catch (JSONException e) {
            Logger.d(e);
        }
        return json;
    }

    public String getDesc() {
        return desc;
    }

    public ReportPanel getSub() {
        return sub;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }


    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
