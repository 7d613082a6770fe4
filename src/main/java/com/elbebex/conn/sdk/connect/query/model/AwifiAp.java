package com.elbebex.conn.sdk.connect.query.model;

import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import org.json.JSONException;
import org.json.JSONObject;

public class AwifiAp extends WebAuthAp {
    public String apType;

    public AwifiAp(WkAccessPoint ap) {
        super(ap);
    }

    public JSONObject toJSON() {
        JSONObject json = toJSONObject();
        try {
            json.put("authToken", authToken);
            json.put("apType", apType);
        } catch (JSONException e) {
            // keys are never null
        }
        return json;
    }
}
