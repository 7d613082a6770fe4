package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "userAuz". The app reads none of its values.
 */
public class MasterSimPermissionConf extends OnlineConfigItem {

    @Override
    protected void parse(JSONObject data) {
    }
}
