package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "CTdataPlanUsage".
 */
public class MasterSimCTdataPlanUsage extends OnlineConfigItem {

    private String url = "";

    @Override
    protected void parse(JSONObject data) {
        url = data.optString("url", url);
    }

    public String getUrl() {
        return url;
    }
}
