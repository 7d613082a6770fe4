package com.elbebex.mastersim.model.onlineconfig;

import org.json.JSONObject;

/**
 * Online config item "processURL".
 */
public class MasterSimProcessURLConf extends OnlineConfigItem {

    private String activation = "";
    private String activationHelpv3 = "";
    private String agreements = "";
    private String cMCCNWnkRule = "";
    private String cTCustomerCare = "";
    private String cTPlan = "";
    private String cTPlan0 = "";
    private String cTPlanPlatinum = "";
    private String cTPlanUpgrade = "";
    private String cTnotWnkRule = "";
    private String cUCCactivation = "";
    private String cUTCCustomerCare = "";
    private String cUTCPlan = "";
    private String commonCustomerCare = "";
    private String customerService = "";
    private String fee = "";
    private String myreward = "";
    private String nWnkCustomerCare = "";
    private String notWnkCoin = "";
    private String notWnkRule = "";
    private String privacy = "";
    private String privacyChild = "";
    private String privilege = "";

    @Override
    protected void parse(JSONObject data) {
        activation = data.optString("activation", activation);
        activationHelpv3 = data.optString("activationHelpv3", activationHelpv3);
        agreements = data.optString("agreements", agreements);
        cMCCNWnkRule = data.optString("cMCCNWnkRule", cMCCNWnkRule);
        cTCustomerCare = data.optString("cTCustomerCare", cTCustomerCare);
        cTPlan = data.optString("cTPlan", cTPlan);
        cTPlan0 = data.optString("cTPlan0", cTPlan0);
        cTPlanPlatinum = data.optString("cTPlanPlatinum", cTPlanPlatinum);
        cTPlanUpgrade = data.optString("cTPlanUpgrade", cTPlanUpgrade);
        cTnotWnkRule = data.optString("cTnotWnkRule", cTnotWnkRule);
        cUCCactivation = data.optString("cUCCactivation", cUCCactivation);
        cUTCCustomerCare = data.optString("cUTCCustomerCare", cUTCCustomerCare);
        cUTCPlan = data.optString("cUTCPlan", cUTCPlan);
        commonCustomerCare = data.optString("commonCustomerCare", commonCustomerCare);
        customerService = data.optString("customerService", customerService);
        fee = data.optString("fee", fee);
        myreward = data.optString("myreward", myreward);
        nWnkCustomerCare = data.optString("nWnkCustomerCare", nWnkCustomerCare);
        notWnkCoin = data.optString("notWnkCoin", notWnkCoin);
        notWnkRule = data.optString("notWnkRule", notWnkRule);
        privacy = data.optString("privacy", privacy);
        privacyChild = data.optString("privacyChild", privacyChild);
        privilege = data.optString("privilege", privilege);
    }

    public String getActivation() {
        return activation;
    }

    public String getActivationHelpv3() {
        return activationHelpv3;
    }

    public String getAgreements() {
        return agreements;
    }

    public String getCMCCNWnkRule() {
        return cMCCNWnkRule;
    }

    public String getCTCustomerCare() {
        return cTCustomerCare;
    }

    public String getCTPlan() {
        return cTPlan;
    }

    public String getCTPlan0() {
        return cTPlan0;
    }

    public String getCTPlanPlatinum() {
        return cTPlanPlatinum;
    }

    public String getCTPlanUpgrade() {
        return cTPlanUpgrade;
    }

    public String getCTnotWnkRule() {
        return cTnotWnkRule;
    }

    public String getCUCCactivation() {
        return cUCCactivation;
    }

    public String getCUTCCustomerCare() {
        return cUTCCustomerCare;
    }

    public String getCUTCPlan() {
        return cUTCPlan;
    }

    public String getCommonCustomerCare() {
        return commonCustomerCare;
    }

    public String getCustomerService() {
        return customerService;
    }

    public String getFee() {
        return fee;
    }

    public String getMyreward() {
        return myreward;
    }

    public String getNWnkCustomerCare() {
        return nWnkCustomerCare;
    }

    public String getNotWnkCoin() {
        return notWnkCoin;
    }

    public String getNotWnkRule() {
        return notWnkRule;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getPrivacyChild() {
        return privacyChild;
    }

    public String getPrivilege() {
        return privilege;
    }
}
