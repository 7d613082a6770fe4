package com.elbebex.conn.sdk.core.model;

import org.json.JSONObject;

/**
 * Result code and message of a server answer; "0" is success.
 */
public class BaseApModel {
    private String code;
    private String message;

    public BaseApModel() {
        this(null);
    }

    public BaseApModel(JSONObject json) {
        if (json != null) {
            code = json.optString("retCd");
            message = json.optString("retMsg");
        }
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
