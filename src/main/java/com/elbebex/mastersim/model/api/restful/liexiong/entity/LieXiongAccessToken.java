/*
 * Gson model of the access-token reply. The JSON key accessToken maps to the token field.
 */
package com.elbebex.mastersim.model.api.restful.liexiong.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LieXiongAccessToken {

    @Expose
    @SerializedName("accessToken")
    private String token;
    /**
     * Kept as the String received, with no parsing into a number.
     */
    @Expose
    @SerializedName("expiresIn")
    private String expiresIn;

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getToken() {
        return token;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
