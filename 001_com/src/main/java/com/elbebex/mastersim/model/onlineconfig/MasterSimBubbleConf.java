package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "bubble".
 */
public class MasterSimBubbleConf extends OnlineConfigItem {

    private int homeSwitch;
    private String hpApplyIcon = "";
    private String hpApplyUrl = "";
    private String hpFunBubbleIcon = "";
    private String hpFunBubbleUrl = "";
    private int popInterval;
    private int popMax;
    private int popSwitch;
    private String wifiShareUrl = "";
    private boolean hpFunBubble;

    @Override
    protected void parse(JSONObject data) {
        homeSwitch = data.optInt("homeSwitch", homeSwitch);
        hpApplyIcon = data.optString("hpApplyIcon", hpApplyIcon);
        hpApplyUrl = data.optString("hpApplyUrl", hpApplyUrl);
        hpFunBubbleIcon = data.optString("hpFunBubbleIcon", hpFunBubbleIcon);
        hpFunBubbleUrl = data.optString("hpFunBubbleUrl", hpFunBubbleUrl);
        popInterval = data.optInt("popInterval", popInterval);
        popMax = data.optInt("popMax", popMax);
        popSwitch = data.optInt("popSwitch", popSwitch);
        wifiShareUrl = data.optString("wifiShareUrl", wifiShareUrl);
        hpFunBubble = data.optBoolean("hpFunBubble", hpFunBubble);
    }

    public int getHomeSwitch() {
        return homeSwitch;
    }

    public String getHpApplyIcon() {
        return hpApplyIcon;
    }

    public String getHpApplyUrl() {
        return hpApplyUrl;
    }

    public String getHpFunBubbleIcon() {
        return hpFunBubbleIcon;
    }

    public String getHpFunBubbleUrl() {
        return hpFunBubbleUrl;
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

    public String getWifiShareUrl() {
        return wifiShareUrl;
    }

    public boolean isHpFunBubble() {
        return hpFunBubble;
    }
}
