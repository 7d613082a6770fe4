package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "IncentiveVideo".
 */
public class MasterSimIncentiveVideo extends OnlineConfigItem {

    private int startValue;
    private boolean switchValue;
    private boolean cuccGoldFailSwitch;
    private boolean cuccGoldSuccessSwitch;
    private boolean cuccPlatinumFailSwitch;
    private boolean cuccPlatinumSuccessSwitch;

    @Override
    protected void parse(JSONObject data) {
        startValue = data.optInt("startValue", startValue);
        switchValue = data.optBoolean("switchValue", switchValue);
        cuccGoldFailSwitch = data.optBoolean("cuccGoldFailSwitch", cuccGoldFailSwitch);
        cuccGoldSuccessSwitch = data.optBoolean("cuccGoldSuccessSwitch", cuccGoldSuccessSwitch);
        cuccPlatinumFailSwitch = data.optBoolean("cuccPlatinumFailSwitch", cuccPlatinumFailSwitch);
        cuccPlatinumSuccessSwitch = data.optBoolean("cuccPlatinumSuccessSwitch", cuccPlatinumSuccessSwitch);
    }

    public int getStartValue() {
        return startValue;
    }

    public boolean getSwitchValue() {
        return switchValue;
    }

    public boolean isCuccGoldFailSwitch() {
        return cuccGoldFailSwitch;
    }

    public boolean isCuccGoldSuccessSwitch() {
        return cuccGoldSuccessSwitch;
    }

    public boolean isCuccPlatinumFailSwitch() {
        return cuccPlatinumFailSwitch;
    }

    public boolean isCuccPlatinumSuccessSwitch() {
        return cuccPlatinumSuccessSwitch;
    }
}
