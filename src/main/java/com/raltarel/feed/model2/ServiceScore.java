/*
 * Holds one service score parsed from a JSON string and writes it back to JSON under the same
 * keys. The attention field is stored under "isAtten" in both directions. Malformed input is
 * logged and leaves the fields at null or 0.
 */
package com.raltarel.feed.model2;

import com.raltarel.core.android.StringUtils2;

import app.common.base.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceScore {

    private String serviceId;

    private String type;

    private int score;

    private int attention;

    /**
     * Missing keys fall back to optString's "" and optInt's 0. Only invalid JSON leaves serviceId
     * and type null.
     */
    public ServiceScore(String jsonConfig) {
        try {
            JSONObject jsonObject = new JSONObject(jsonConfig);

            this.serviceId = jsonObject.optString("serviceId");
            this.type = jsonObject.optString("type");
            this.score = jsonObject.optInt("score");
            this.attention = jsonObject.optInt("isAtten");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * toStringSafe turns null strings into a value JSONObject will store, so fields left null by a
     * failed parse do not drop their keys.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("serviceId", StringUtils2.toStringSafe(serviceId));
            json.put("type", StringUtils2.toStringSafe(type));
            json.put("score", score);
            json.put("isAtten", attention);
        } catch (JSONException e) {
            Logger.error(e);
        }

        return json;
    }

    @Override
    public String toString() {
        // Rebuilds the JSON on every call, so its output always reflects the current fields.
        return toJson().toString();
    }
}
