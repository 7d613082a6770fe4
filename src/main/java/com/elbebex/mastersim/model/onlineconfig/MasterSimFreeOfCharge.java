package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "freeOfCharge".
 */
public class MasterSimFreeOfCharge extends OnlineConfigItem {

    private String redirection_WIP = "";
    private String redirection_done = "";

    @Override
    protected void parse(JSONObject data) {
        redirection_WIP = data.optString("redirection_WIP", redirection_WIP);
        redirection_done = data.optString("redirection_done", redirection_done);
    }

    public String getRedirection_WIP() {
        return redirection_WIP;
    }

    public String getRedirection_done() {
        return redirection_done;
    }
}
