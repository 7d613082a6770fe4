package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "wifishare".
 */
public class MasterSimWifiShareConf extends OnlineConfigItem {

    private int homeSwitch;
    private int mineSwitch;
    private int popInterval;
    private int popMax;
    private int popSwitch;
    private String wifiShareButton = "";
    private String wifiShareUrl = "";

    @Override
    protected void parse(JSONObject data) {
        homeSwitch = data.optInt("homeSwitch", homeSwitch);
        mineSwitch = data.optInt("mineSwitch", mineSwitch);
        popInterval = data.optInt("popInterval", popInterval);
        popMax = data.optInt("popMax", popMax);
        popSwitch = data.optInt("popSwitch", popSwitch);
        wifiShareButton = data.optString("wifiShareButton", wifiShareButton);
        wifiShareUrl = data.optString("wifiShareUrl", wifiShareUrl);
    }

    public int getHomeSwitch() {
        return homeSwitch;
    }

    public int getMineSwitch() {
        return mineSwitch;
    }

    public int getPopInterval() {
        return popInterval;
    }

    public int getPopMax() {
        return popMax;
    }

    public int getPopSwitch() {
        return popSwitch;
    }

    public String getWifiShareButton() {
        return wifiShareButton;
    }

    public String getWifiShareUrl() {
        return wifiShareUrl;
    }
}
