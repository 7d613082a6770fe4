/*
 * Holds one app's name, icon, package, size and version parsed from a JSON string. It writes them
 * back under the same keys, so toJson output can be fed to the constructor again.
 */
package com.raltarel.feed.model2;

import com.raltarel.core.android.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.base.Logger;

public class AppInfo2 {

    private String name;
    private String icon;
    private String pkg;
    private String size;
    private String version;

    /**
     * Any parse failure is logged and leaves every field null, since all assignments follow the
     * parse. A missing key instead gives an empty string through optString.
     */
    public AppInfo2(String value) {
        try {
            JSONObject json = new JSONObject(value);

            this.name = json.optString("name");
            this.icon = json.optString("icon");
            this.pkg = json.optString("pkg");
            this.size = json.optString("size");
            // The version lives under the short key v, both here and in toJson.
            this.version = json.optString("v");
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getPkg() {
        return pkg;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("name", StringUtils2.toStringSafe(name));
            json.put("icon", StringUtils2.toStringSafe(icon));
            json.put("pkg", StringUtils2.toStringSafe(pkg));
            json.put("size", StringUtils2.toStringSafe(size));
            json.put("v", StringUtils2.toStringSafe(version));
        } catch (JSONException e) {
            Logger.error(e);
        }

        return json;
    }

    public String toString() {
        return toJson().toString();
    }

}
