/*
 * Parses a report panel, made of a title, a showReport integer and a list of Option choices from
 * the items array, and writes it back to JSON. Each array element is read with optString and
 * handed to Option's string constructor, which parses it again. A missing or empty items array
 * leaves items null. toJson omits the items key when the list is null or empty, so parsing and
 * writing agree.
 */
package com.raltarel.feed.model;

import java.util.ArrayList;
import java.util.List;

import app.common.base.Logger;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.StringUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportPanel {
    private String title;
    private List<Option> items;
    private int showReport;

    /**
     * There is no empty-string guard here. Malformed input reaches the broad catch, which leaves
     * title and items null and showReport 0.
     */
    public ReportPanel(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            title = obj.optString("title");
            // showReport is an integer, not a boolean; a missing key reads as 0.
            showReport = obj.optInt("showReport");
            JSONArray arr = obj.optJSONArray("items");
            if (arr != null && arr.length() > 0) {
                int length = arr.length();
                items = new ArrayList<Option>();
                for (int i = 0; i < length; i++) {
                    Option option = new Option(arr.optString(i));
                    items.add(option);
                }
            }
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    public List<Option> getItems() {
        return items;
    }

    public int getShowReport() {
        return showReport;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(List<Option> items) {
        this.items = items;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", StringUtils2.toStringSafe(title));
            json.put("showReport", showReport);
            if (!AndroidUtils.isEmpty(items)) {
                JSONArray tag = new JSONArray();
                for (Option option : items) {
                    tag.put(option.toJson());
                }
                json.put("items", tag);
            }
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
