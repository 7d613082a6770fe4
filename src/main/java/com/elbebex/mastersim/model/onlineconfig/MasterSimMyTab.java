package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "myTab".
 */
public class MasterSimMyTab extends OnlineConfigItem {

    private String topUpOrderSubtitle = "";
    private boolean topUpOrderSwitch;
    private String topUpOrderUrl = "";

    @Override
    protected void parse(JSONObject data) {
        topUpOrderSubtitle = data.optString("topUpOrderSubtitle", topUpOrderSubtitle);
        topUpOrderSwitch = data.optBoolean("topUpOrderSwitch", topUpOrderSwitch);
        topUpOrderUrl = data.optString("topUpOrderUrl", topUpOrderUrl);
    }

    public String getTopUpOrderSubtitle() {
        return topUpOrderSubtitle;
    }

    public boolean getTopUpOrderSwitch() {
        return topUpOrderSwitch;
    }

    public String getTopUpOrderUrl() {
        return topUpOrderUrl;
    }
}
