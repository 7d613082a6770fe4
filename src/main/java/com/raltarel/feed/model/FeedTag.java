/*
 * Image tag parsed from JSON with url, width, height and md5, written back under the same keys.
 */
package com.raltarel.feed.model;

import com.raltarel.core.android.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class FeedTag {

    private String url;
    private int h;
    private int w;
    private String md5;

    public FeedTag() {
    }

    public String getMd5() {
        return md5;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Any exception while parsing is caught and logged, leaving url and md5 null and both sizes 0.
     */
    public FeedTag(String str) {
        try {
            JSONObject json = new JSONObject(str);
            url = json.optString("url");
            w = json.optInt("w");
            h = json.optInt("h");
            md5 = json.optString("md5");
        } catch (Exception e) {
            Logger.d(e);
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // url goes through toStringSafe, while md5 is put as it is, so a null md5 is dropped
            // from the output by JSONObject.put.
            json.put("url", StringUtils2.toStringSafe(url));
            json.put("w", w);
            json.put("h", h);
            json.put("md5", md5);
        } catch (JSONException e) {
            Logger.d(e);
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
