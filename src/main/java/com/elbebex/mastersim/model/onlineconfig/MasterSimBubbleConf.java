package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "bubble".
 */
public class MasterSimBubbleConf extends OnlineConfigItem {

    private String hpApplyIcon = "";
    private String hpApplyUrl = "";
    private String hpFunBubbleIcon = "";
    private String hpFunBubbleUrl = "";
    private boolean hpFunBubble;

    @Override
    protected void parse(JSONObject data) {
        hpApplyIcon = data.optString("hpApplyIcon", hpApplyIcon);
        hpApplyUrl = data.optString("hpApplyUrl", hpApplyUrl);
        hpFunBubbleIcon = data.optString("hpFunBubbleIcon", hpFunBubbleIcon);
        hpFunBubbleUrl = data.optString("hpFunBubbleUrl", hpFunBubbleUrl);
        hpFunBubble = data.optBoolean("hpFunBubble", hpFunBubble);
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

    public boolean isHpFunBubble() {
        return hpFunBubble;
    }
}
