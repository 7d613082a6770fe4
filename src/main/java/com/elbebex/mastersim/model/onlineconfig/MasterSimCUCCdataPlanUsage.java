package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "CUCCdataPlanUsage".
 */
public class MasterSimCUCCdataPlanUsage extends OnlineConfigItem {

    private String inqMinInterval = "";

    @Override
    protected void parse(JSONObject data) {
        inqMinInterval = data.optString("inqMinInterval", inqMinInterval);
    }

    public String getInqMinInterval() {
        return inqMinInterval;
    }
}
