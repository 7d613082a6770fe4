package com.elbebex.mastersim.view.simactive;

/**
 * What a third-party (QQ or WeChat) login hands to the presenter: the login type and the
 * credentials that type returns.
 */
public class QuickLoginDataBundle {
    private String type;
    private String openId;
    private String accessToken;
    private String authCode;
    private String clientId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getClientId() {
        return clientId;
    }
}
