/*
 * Gson model of the user-login reply, holding the user token, its expiry and a partner open id.
 */
package com.elbebex.mastersim.model.api.restful.liexiong.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LieXiongUserToken {

    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("expiresIn")
    private String expiresIn;

    @Expose
    @SerializedName("_partnerOpenId")
    private String partnerOpenId;

    public String getExpiresIn() {
        return expiresIn;
    }


    public String getPartnerOpenId() {
        return partnerOpenId;
    }

    public String getToken() {
        return token;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setPartnerOpenId(String partnerOpenId) {
        this.partnerOpenId = partnerOpenId;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
