package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "autoPri". The app reads none of its values.
 */
public class MasterSimAutoPri extends OnlineConfigItem {

    @Override
    protected void parse(JSONObject data) {
    }
}
