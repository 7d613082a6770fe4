package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "youth_model".
 */
public class MasterSimYouthConf extends OnlineConfigItem {

    private int interval;
    private boolean popWin;
    private boolean switchValue;

    @Override
    protected void parse(JSONObject data) {
        interval = data.optInt("interval", interval);
        popWin = data.optBoolean("popWin", popWin);
        switchValue = data.optBoolean("switchValue", switchValue);
    }

    public int getInterval() {
        return interval;
    }

    public boolean isPopWin() {
        return popWin;
    }

    public boolean isSwitchValue() {
        return switchValue;
    }
}
