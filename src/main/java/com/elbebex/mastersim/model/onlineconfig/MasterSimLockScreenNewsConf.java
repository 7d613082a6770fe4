package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "feedLock". The app reads none of its values.
 */
public class MasterSimLockScreenNewsConf extends OnlineConfigItem {

    @Override
    protected void parse(JSONObject data) {
    }
}
