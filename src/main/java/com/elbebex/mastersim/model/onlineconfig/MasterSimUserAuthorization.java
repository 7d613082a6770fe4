package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "userAuthorization".
 */
public class MasterSimUserAuthorization extends OnlineConfigItem {

    /** "1" keeps a stored consent valid; it holds until the server's config says otherwise. */
    private String switchOn = "1";

    @Override
    protected void parse(JSONObject data) {
        switchOn = data.optString("switch", switchOn);
    }

    public String getSwitch() {
        return switchOn;
    }
}
