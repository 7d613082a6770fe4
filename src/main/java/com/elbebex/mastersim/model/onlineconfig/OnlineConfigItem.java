package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * One item of the online configuration, stored under its key. The server sends each item as a
 * JSON object with its version "v"; the version and the time stamp of the configuration go back
 * with the next query, and each subclass reads its own values in {@link #parse(JSONObject)}.
 */
public abstract class OnlineConfigItem {

    private String key = "";
    private String cv = "";
    private String ts = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCv() {
        return cv;
    }

    public String getTs() {
        return ts;
    }

    public void processData(JSONObject data, String ts) {
        this.ts = ts;
        this.cv = data.optString("v", cv);
        parse(data);
    }

    protected abstract void parse(JSONObject data);
}
