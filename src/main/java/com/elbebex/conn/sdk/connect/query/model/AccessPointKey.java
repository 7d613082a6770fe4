package com.elbebex.conn.sdk.connect.query.model;

import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The key (password) the query server holds for an access point.
 */
public class AccessPointKey extends WkAccessPoint {
    public String key;
    public String keyId;
    public String keyType;
    public String requestId;
    public int state;
    public String extra;
    public String apType;

    public AccessPointKey(WkAccessPoint ap) {
        super(ap);
    }

    public JSONObject toJSON() {
        JSONObject json = toJSONObject();
        try {
            json.put("keyId", keyId);
            json.put("keyType", keyType);
            json.put("requestId", requestId);
            json.put("state", state);
            json.put("apType", apType);
        } catch (JSONException e) {
            // keys are never null
        }
        return json;
    }
}
