package com.elbebex.conn.sdk.connect.query.model;

import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import org.json.JSONException;
import org.json.JSONObject;

public class AirportAp extends WebAuthAp {

    public AirportAp(WkAccessPoint ap) {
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
