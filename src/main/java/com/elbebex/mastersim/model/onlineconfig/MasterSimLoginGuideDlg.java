package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "loginGuideDlg". The app reads none of its values.
 */
public class MasterSimLoginGuideDlg extends OnlineConfigItem {

    @Override
    protected void parse(JSONObject data) {
    }
}
