package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "mastersimShare".
 */
public class MasterSimShareConf extends OnlineConfigItem {

    private String inviteDes = "";
    private String myPageEntry = "";

    @Override
    protected void parse(JSONObject data) {
        inviteDes = data.optString("inviteDes", inviteDes);
        myPageEntry = data.optString("myPageEntry", myPageEntry);
    }

    public String getInviteDes() {
        return inviteDes;
    }

    public String getMyPageEntry() {
        return myPageEntry;
    }
}
