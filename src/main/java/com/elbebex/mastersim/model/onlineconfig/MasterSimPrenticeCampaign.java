package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "prenticeCampaign".
 */
public class MasterSimPrenticeCampaign extends OnlineConfigItem {

    private String cUCCdownloadPrentice = "";

    @Override
    protected void parse(JSONObject data) {
        cUCCdownloadPrentice = data.optString("cUCCdownloadPrentice", cUCCdownloadPrentice);
    }

    public String getCUCCdownloadPrentice() {
        return cUCCdownloadPrentice;
    }
}
