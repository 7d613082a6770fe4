package com.elbebex.conn.sdk.connect.query.model;

import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import org.json.JSONException;
import org.json.JSONObject;

public class GreenTreeAp extends WebAuthAp {

    public GreenTreeAp(WkAccessPoint ap) {
        super(ap);
    }

    public JSONObject toJSON() {
        JSONObject json = toJSONObject();
        try {
            json.put("authToken", authToken);
        } catch (JSONException e) {
            // keys are never null
        }
        return json;
    }
}
