/*
 * Holds a user's id, uid, name, portrait and follow counters parsed from JSON, and writes them
 * back under the same keys.
 */
package com.raltarel.feed.model2;

import com.raltarel.core.android.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class UserInfo {

    private long id;
    private String uid;
    private String name;
    private String portrait;
    private int follows;
    private int isFollowed;

    /**
     * A parse failure is logged and leaves strings null and numbers zero, while missing keys give
     * empty strings or zero.
     */
    public UserInfo(String value) {
        try {
            JSONObject json = new JSONObject(value);

            // id is a long read with optLong, separate from the string uid.
            this.id = json.optLong("id");
            this.uid = json.optString("uid");
            this.name = json.optString("name");
            this.portrait = json.optString("portrait");
            this.follows = json.optInt("follows");
            // isFollowed is kept as an int, not a boolean, and is written back unchanged.
            this.isFollowed = json.optInt("isFollowed");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("id", id);
            json.put("uid", StringUtils2.toStringSafe(uid));
            json.put("name", StringUtils2.toStringSafe(name));
            json.put("portrait", StringUtils2.toStringSafe(portrait));
            json.put("follows", follows);
            json.put("isFollowed", isFollowed);
        } catch (JSONException e) {
            Logger.error(e);
        }

        return json;
    }

    public String toString() {
        return toJson().toString();
    }

}
