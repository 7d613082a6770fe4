package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "quickLogin".
 */
public class MasterSimQuickLogin extends OnlineConfigItem {

    private boolean cmccSwitchOn;
    private boolean cuccSwitchOn;

    @Override
    protected void parse(JSONObject data) {
        cmccSwitchOn = data.optBoolean("cmccSwitchOn", cmccSwitchOn);
        cuccSwitchOn = data.optBoolean("cuccSwitchOn", cuccSwitchOn);
    }

    public boolean isCmccSwitchOn() {
        return cmccSwitchOn;
    }

    public boolean isCuccSwitchOn() {
        return cuccSwitchOn;
    }
}
