/*
 * Holds the bssid and adxsid strings from a feed entry's ext object; FeedInfo.getExtKey picks
 * between them.
 */
package com.raltarel.feed.model2;

import com.raltarel.core.android.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class WifiAd {

    private String bssid;
    private String adxsid;

    /**
     * A parse failure is logged and leaves both fields null, and getExtKey then falls back from
     * bssid to adxsid.
     */
    public WifiAd(String value) {
        try {
            JSONObject json = new JSONObject(value);

            this.bssid = json.optString("bssid");
            this.adxsid = json.optString("adxsid");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public String getAdxsid() {
        return adxsid;
    }

    public String getBssid() {
        return bssid;
    }

    /**
     * Writes the same two keys the constructor reads.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("bssid", StringUtils2.toStringSafe(bssid));
            json.put("adxsid", StringUtils2.toStringSafe(adxsid));
        } catch (JSONException e) {
            Logger.error(e);
        }

        return json;
    }

    public String toString() {
        return toJson().toString();
    }

}
