package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "privilege".
 */
public class MasterSimPrivilege extends OnlineConfigItem {

    private boolean notificationDisplay;
    private int notificationInterval;

    @Override
    protected void parse(JSONObject data) {
        notificationDisplay = data.optBoolean("notificationDisplay", notificationDisplay);
        notificationInterval = data.optInt("notificationInterval", notificationInterval);
    }

    public boolean getNotificationDisplay() {
        return notificationDisplay;
    }

    public int getNotificationInterval() {
        return notificationInterval;
    }
}
