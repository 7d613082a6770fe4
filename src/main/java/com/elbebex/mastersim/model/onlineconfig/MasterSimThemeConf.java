package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "theme".
 */
public class MasterSimThemeConf extends OnlineConfigItem {

    private boolean grey;

    @Override
    protected void parse(JSONObject data) {
        grey = data.optBoolean("grey", grey);
    }

    public boolean isGrey() {
        return grey;
    }
}
