package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "wkbrowser". The app reads none of its values.
 */
public class MasterSimWkBrowser extends OnlineConfigItem {

    @Override
    protected void parse(JSONObject data) {
    }
}
