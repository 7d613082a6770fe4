package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "myActivities".
 */
public class MasterSimMineActivities extends OnlineConfigItem {

    private String subtitle = "";
    private boolean sdkSwitch;

    @Override
    protected void parse(JSONObject data) {
        subtitle = data.optString("subtitle", subtitle);
        sdkSwitch = data.optBoolean("sdkSwitch", sdkSwitch);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isSdkSwitch() {
        return sdkSwitch;
    }
}
