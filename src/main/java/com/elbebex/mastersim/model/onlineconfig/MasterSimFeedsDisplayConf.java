package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "Feeds".
 */
public class MasterSimFeedsDisplayConf extends OnlineConfigItem {

    private boolean display;
    private boolean wifiDisplay;

    @Override
    protected void parse(JSONObject data) {
        display = data.optBoolean("display", display);
        wifiDisplay = data.optBoolean("wifiDisplay", wifiDisplay);
    }

    public boolean isDisplay() {
        return display;
    }

    public boolean isWifiDisplay() {
        return wifiDisplay;
    }
}
