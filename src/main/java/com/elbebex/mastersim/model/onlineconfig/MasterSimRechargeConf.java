package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "recharge".
 */
public class MasterSimRechargeConf extends OnlineConfigItem {

    private int cuccRestrict;

    @Override
    protected void parse(JSONObject data) {
        cuccRestrict = data.optInt("cuccRestrict", cuccRestrict);
    }

    public int getCuccRestrict() {
        return cuccRestrict;
    }
}
