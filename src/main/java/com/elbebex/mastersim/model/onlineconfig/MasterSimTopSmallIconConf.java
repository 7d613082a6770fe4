package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "topSmallIcon".
 */
public class MasterSimTopSmallIconConf extends OnlineConfigItem {

    private String optIcon = "";
    private String optUrl = "";
    private boolean optReminder;
    private boolean topGiftReminder;

    @Override
    protected void parse(JSONObject data) {
        optIcon = data.optString("optIcon", optIcon);
        optUrl = data.optString("optUrl", optUrl);
        optReminder = data.optBoolean("optReminder", optReminder);
        topGiftReminder = data.optBoolean("topGiftReminder", topGiftReminder);
    }

    public String getOptIcon() {
        return optIcon;
    }

    public String getOptUrl() {
        return optUrl;
    }

    public boolean isOptReminder() {
        return optReminder;
    }

    public boolean isTopGiftReminder() {
        return topGiftReminder;
    }
}
