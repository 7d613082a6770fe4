package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "myActivities".
 */
public class MasterSimMineActivities extends OnlineConfigItem {

    private String subtitle = "";
    private String topUpOrderUrl = "";
    private boolean sdkSwitch;

    @Override
    protected void parse(JSONObject data) {
        subtitle = data.optString("subtitle", subtitle);
        topUpOrderUrl = data.optString("topUpOrderUrl", topUpOrderUrl);
        sdkSwitch = data.optBoolean("sdkSwitch", sdkSwitch);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTopUpOrderUrl() {
        return topUpOrderUrl;
    }

    public boolean isSdkSwitch() {
        return sdkSwitch;
    }
}
