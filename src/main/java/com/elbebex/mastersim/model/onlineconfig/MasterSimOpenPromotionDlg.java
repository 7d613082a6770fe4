package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "openPromotionDlg".
 */
public class MasterSimOpenPromotionDlg extends OnlineConfigItem {

    private String dlgType = "";
    private String redirection = "";

    @Override
    protected void parse(JSONObject data) {
        dlgType = data.optString("dlgType", dlgType);
        redirection = data.optString("redirection", redirection);
    }

    public String getDlgType() {
        return dlgType;
    }

    public String getRedirection() {
        return redirection;
    }
}
