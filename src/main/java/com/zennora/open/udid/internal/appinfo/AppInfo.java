/*
 * Holds one app's identity (app id, Android ID, package name) with a timestamp and a source code,
 * and converts it to and from JSON. Parsing reads the keys "appId", "aid", "pkg" and "ts" and
 * takes the source from the caller. Serializing writes those keys plus "source". Equality and
 * hashing use only the three identity strings, so two records that differ only in ts or source
 * compare equal.
 */
package com.zennora.open.udid.internal.appinfo;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.udid.internal.util.StringUtils;

import org.json.JSONObject;

/**
 * App信息
 */
public class AppInfo {
    /** 应用id */
    public String appId;
    /** Android ID */
    public String androidId;
    /** 应用包名 */
    public String packageName;
    /** 时间戳（该AppInfo获取的时间） */
    public long ts;
    /** 该AppInfo的来源 */
    public int source;

    public static AppInfo parse(String jsonText, int source) {
        if (StringUtils.isEmpty(jsonText)) {
            return null;
        }
        try {
            // Malformed JSON is logged and yields null rather than an exception.
            return parse(new JSONObject(jsonText), source);
        } catch (Exception e) {
            WKLog.e(e);
        }
        return null;
    }

    public static AppInfo parse(JSONObject jsonObject, int source) {
        if (jsonObject == null) {
            return null;
        }
        AppInfo appInfo = new AppInfo();
        // optString returns an empty string for missing keys, so parsed fields are never null, and
        // optLong gives 0 for a missing ts.
        appInfo.appId = jsonObject.optString("appId");
        appInfo.androidId = jsonObject.optString("aid");
        appInfo.packageName = jsonObject.optString("pkg");
        appInfo.ts = jsonObject.optLong("ts");
        // The source is not read from the JSON, even though toJSONObject writes it.
        appInfo.source = source;
        return appInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AppInfo)) {
            return false;
        }

        AppInfo another = (AppInfo) obj;
        // Each identity field is compared null-safely, with null equal only to null; ts and source
        // are deliberately excluded.
        if (packageName == null) {
            if (another.packageName != null) {
                return false;
            }
        } else if (!packageName.equals(another.packageName)) {
            return false;
        }
        if (appId == null) {
            if (another.appId != null) {
                return false;
            }
        } else if (!appId.equals(another.appId)) {
            return false;
        }
        if (androidId == null) {
            if (another.androidId != null) {
                return false;
            }
        } else if (!androidId.equals(another.androidId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals checks, so equal records get equal hashes.
        int hash = appId == null ? 0 : appId.hashCode();
        hash = hash * 31 + (androidId == null ? 0 : androidId.hashCode());
        hash = hash * 31 + (packageName == null ? 0 : packageName.hashCode());
        return hash;
    }

    public boolean isValid() {
        // Empty strings count as missing, so a record parsed from JSON lacking any of these keys
        // is invalid.
        if (StringUtils.isEmpty(androidId) ||
                StringUtils.isEmpty(appId) ||
                StringUtils.isEmpty(packageName)) {
            return false;
        }
        return true;
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Null fields are left out, so the key is absent rather than present with a null
            // value.
            if (appId != null) {
                jsonObject.put("appId", appId);
            }
            if (androidId != null) {
                jsonObject.put("aid", androidId);
            }
            if (packageName != null) {
                jsonObject.put("pkg", packageName);
            }
            jsonObject.put("source", source);
            jsonObject.put("ts", ts);
        } catch (Exception e) {
            WKLog.e(e);
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        JSONObject json = toJSONObject();
        return json == null ? null : json.toString();
    }
}
