package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "hpCompaign".
 */
public class MasterSimAdConf extends OnlineConfigItem {

    private String interval = "";

    @Override
    protected void parse(JSONObject data) {
        interval = data.optString("interval", interval);
    }

    public String getInterval() {
        return interval;
    }
}
