package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "CUCCtopup".
 */
public class MasterSimCUCCtopup extends OnlineConfigItem {

    private String redirection = "";

    @Override
    protected void parse(JSONObject data) {
        redirection = data.optString("redirection", redirection);
    }

    public String getRedirection() {
        return redirection;
    }
}
