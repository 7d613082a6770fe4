package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "userAuthorization".
 */
public class MasterSimUserAuthorization extends OnlineConfigItem {

    private String switchOn = "";

    @Override
    protected void parse(JSONObject data) {
        switchOn = data.optString("switch", switchOn);
    }

    public String getSwitch() {
        return switchOn;
    }
}
