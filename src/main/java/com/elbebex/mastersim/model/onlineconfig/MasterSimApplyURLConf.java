package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "ApplyURL".
 */
public class MasterSimApplyURLConf extends OnlineConfigItem {

    private String cMCCNotWnk = "";
    private String cMCCRedeem = "";
    private String cMCCRedeemRewards = "";
    private String cMCCmyPage = "";
    private String cTNotWnk = "";
    private String cUCCNotWnk = "";
    private String cUCCRedeemRewards = "";
    private String loginPage = "";
    private String loginProcess = "";
    private String mainproductpage = "";
    private String noWifiFound = "";
    private String openPromotionDlg = "";
    private String profile = "";
    private String upgrade2Platinum = "";

    @Override
    protected void parse(JSONObject data) {
        cMCCNotWnk = data.optString("cMCCNotWnk", cMCCNotWnk);
        cMCCRedeem = data.optString("cMCCRedeem", cMCCRedeem);
        cMCCRedeemRewards = data.optString("cMCCRedeemRewards", cMCCRedeemRewards);
        cMCCmyPage = data.optString("cMCCmyPage", cMCCmyPage);
        cTNotWnk = data.optString("cTNotWnk", cTNotWnk);
        cUCCNotWnk = data.optString("cUCCNotWnk", cUCCNotWnk);
        cUCCRedeemRewards = data.optString("cUCCRedeemRewards", cUCCRedeemRewards);
        loginPage = data.optString("loginPage", loginPage);
        loginProcess = data.optString("loginProcess", loginProcess);
        mainproductpage = data.optString("mainproductpage", mainproductpage);
        noWifiFound = data.optString("noWifiFound", noWifiFound);
        openPromotionDlg = data.optString("openPromotionDlg", openPromotionDlg);
        profile = data.optString("profile", profile);
        upgrade2Platinum = data.optString("upgrade2Platinum", upgrade2Platinum);
    }

    public String getCMCCNotWnk() {
        return cMCCNotWnk;
    }

    public String getCMCCRedeem() {
        return cMCCRedeem;
    }

    public String getCMCCRedeemRewards() {
        return cMCCRedeemRewards;
    }

    public String getCMCCmyPage() {
        return cMCCmyPage;
    }

    public String getCTNotWnk() {
        return cTNotWnk;
    }

    public String getCUCCNotWnk() {
        return cUCCNotWnk;
    }

    public String getCUCCRedeemRewards() {
        return cUCCRedeemRewards;
    }

    public String getLoginPage() {
        return loginPage;
    }

    public String getLoginProcess() {
        return loginProcess;
    }

    public String getMainproductpage() {
        return mainproductpage;
    }

    public String getNoWifiFound() {
        return noWifiFound;
    }

    public String getOpenPromotionDlg() {
        return openPromotionDlg;
    }

    public String getProfile() {
        return profile;
    }

    public String getUpgrade2Platinum() {
        return upgrade2Platinum;
    }
}
