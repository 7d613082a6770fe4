/*
 * Video metadata parsed from a JSON string and written back with the same short keys: "dura" for
 * duration and "playCnt" for play count. toJson mirrors the constructor, so a round trip keeps
 * every field that parsed. A parse failure is logged and leaves the fields null or 0.
 */
package com.raltarel.feed.model2;

import com.raltarel.core.android.StringUtils2;

import app.common.base.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoInfo {

    private String vid;
    //时长
    private int duration;
    private String src;
    private String type;
    //播放计数
    private String playCount;
    /**
     * Taken from "size" with optDouble, defaulting to 0 when missing or not numeric.
     */
    private double size;

    public int getDuration() {
        return duration;
    }

    public String getPlayCount() {
        return playCount;
    }

    public double getSize() {
        return size;
    }

    public String getSrc() {
        return src;
    }

    /**
     * optInt gives 0 for a missing "dura", and optString gives "" for a missing string key. The
     * catch covers invalid JSON, which leaves everything unset.
     */
    public VideoInfo(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            vid = jsonObject.optString("vid");
            duration = jsonObject.optInt("dura");
            src = jsonObject.optString("src");

            type = jsonObject.optString("type");
            playCount = jsonObject.optString("playCnt");
            size = jsonObject.optDouble("size",0);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * String fields pass through toStringSafe so that null values from a failed parse still
     * produce their keys.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("vid", StringUtils2.toStringSafe(vid));
            jsonObject.put("dura", duration);
            jsonObject.put("src", StringUtils2.toStringSafe(src));
            jsonObject.put("type", StringUtils2.toStringSafe(type));
            jsonObject.put("playCnt", StringUtils2.toStringSafe(playCount));
            jsonObject.put("size", size);
        } catch (JSONException e) {
            Logger.error(e);
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        // Serializes a fresh JSON snapshot on each call.
        return toJson().toString();
    }
}
