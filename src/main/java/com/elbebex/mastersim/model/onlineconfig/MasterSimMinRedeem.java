package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "minRedeem".
 */
public class MasterSimMinRedeem extends OnlineConfigItem {

    private int cMCCMin;
    private int cMCCMinPur;
    private int cTMin;

    @Override
    protected void parse(JSONObject data) {
        cMCCMin = data.optInt("cMCCMin", cMCCMin);
        cMCCMinPur = data.optInt("cMCCMinPur", cMCCMinPur);
        cTMin = data.optInt("cTMin", cTMin);
    }

    public int getCMCCMin() {
        return cMCCMin;
    }

    public int getCMCCMinPur() {
        return cMCCMinPur;
    }

    public int getCTMin() {
        return cTMin;
    }
}
