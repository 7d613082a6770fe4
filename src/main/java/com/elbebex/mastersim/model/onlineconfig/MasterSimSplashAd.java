package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "splashAd".
 */
public class MasterSimSplashAd extends OnlineConfigItem {

    private boolean switchOn;

    @Override
    protected void parse(JSONObject data) {
        switchOn = data.optBoolean("switch", switchOn);
    }

    public boolean getSwitch() {
        return switchOn;
    }
}
