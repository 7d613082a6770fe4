package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "wifishare".
 */
public class MasterSimWifiShareConf extends OnlineConfigItem {

    private int mineSwitch;
    private String wifiShareButton = "";
    private String wifiShareUrl = "";

    @Override
    protected void parse(JSONObject data) {
        mineSwitch = data.optInt("mineSwitch", mineSwitch);
        wifiShareButton = data.optString("wifiShareButton", wifiShareButton);
        wifiShareUrl = data.optString("wifiShareUrl", wifiShareUrl);
    }

    public int getMineSwitch() {
        return mineSwitch;
    }

    public String getWifiShareButton() {
        return wifiShareButton;
    }

    public String getWifiShareUrl() {
        return wifiShareUrl;
    }
}
