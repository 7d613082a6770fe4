/*
 * Describes a channel tab by type, id, title, url and tabId, read from or written to JSON. Fields
 * start as 0, empty strings and tabId 1, and both constructors keep tabId at 1 when its key is
 * missing. equals compares id, type, title and url but not tabId. isError500 and isError501 each
 * match one fixed id value.
 */
package com.raltarel.feed.model;

import app.common.base.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelTab {
    protected int type = 0;
    protected String id = "";
    protected String title = "";
    protected String url = "";
    protected int tabId = 1;

    public String getId() {
        return id;
    }

    public int getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ChannelTab) {
            ChannelTab newItem = (ChannelTab) o;
            // Tabs that differ only in tabId count as equal. id, title and url on this object must
            // be non-null here.
            return id.equals(newItem.id) && type == newItem.type
                    && title.equals(newItem.title) && url.equals(newItem.url);
        }
        // Any argument that is not a ChannelTab falls back to identity comparison.
        return super.equals(o);
    }

    public boolean isError501() {
        if (id != null) {
            return id.equals("500501");
        }
        return false;
    }

    public boolean isError500() {
        if (id != null) {
            return id.equals("500500");
        }
        return false;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ChannelTab() {
    }

    /**
     * A null or empty string keeps every default. So does an unparsable one, because no field is
     * assigned before the JSONObject is built.
     */
    public ChannelTab(String json) {
        if (json != null && json.length() > 0) {
            try {
                JSONObject obj = new JSONObject(json);
                type = obj.optInt("type");
                id = obj.optString("id");
                title = obj.optString("title");
                url = obj.optString("url");
                tabId = obj.optInt("tabId", 1);
            } catch (JSONException e) {
                Logger.d(e);
            }
        }
    }

    /**
     * json must be non-null. This reads the same keys with the same defaults as the string
     * constructor, without its empty-string guard.
     */
    public ChannelTab(JSONObject json) {
        type = json.optInt("type");
        id = json.optString("id");
        title = json.optString("title");
        url = json.optString("url");
        tabId = json.optInt("tabId", 1);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Values go in without wrapping. A null field set through a setter makes put remove
            // that key.
            json.put("id", id);
            json.put("title", title);
            json.put("type", type);
            json.put("url", url);
            json.put("tabId", tabId);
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
