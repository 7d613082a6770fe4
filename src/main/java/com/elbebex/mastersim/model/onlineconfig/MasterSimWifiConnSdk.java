package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "wifiConnSdk".
 */
public class MasterSimWifiConnSdk extends OnlineConfigItem {

    private String sdkSwitch = "";

    @Override
    protected void parse(JSONObject data) {
        sdkSwitch = data.optString("sdkSwitch", sdkSwitch);
    }

    public String getSdkSwitch() {
        return sdkSwitch;
    }
}
