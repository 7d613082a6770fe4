/*
 * Represents one analytics event both as a row of the "_a" table and as a JSON payload. Extra
 * key/value data is held in two forms that are kept in step: extMap for edits and extJsonString
 * for storage and output. putExt rebuilds the string after every change, and the constructors set
 * both forms. toJson writes a flat object of string values, and the String constructor reads that
 * same layout back. The context constructor fills in the app version and channel at creation time,
 * while copy gives the new event its own extMap.
 */
package com.zennora.data.open.db;

import android.content.Context;
import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.storage.meta.Column;
import com.zennora.open.data.storage.meta.Table;
import com.zennora.openapi.common.WKCommon;
import com.zennora.openapi.common.utils.WkUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Table("_a")
public class Event {

    private Map<String, String> extMap;

    public Event() {

    }

    /**
     * seq is the primary-key column "_d"; EventDbMgr.getTop20Events passes this column name, and
     * toJson writes seq only when it is above 0.
     */
    @Column(primaryKey = true, value = "_d")
    public long seq;
    @Column(value = "_b")
    public String sessionId;
    @Column(value = "_c")
    public long cts;

    @Column(value = "_a")
    public String eventId;

    @Column(value = "_e")
    public String extJsonString;

    @Column(value = "_f")
    public int versionCode;
    @Column(value = "_g")
    public String versionName;
    @Column(value = "_h")

    public String curChannel;

    @Column(value = "_j")

    public String curSDK;

    /**
     * Marked as the backup key column; when true, toJson adds the ext entry txt=1 before
     * serializing.
     */
    @Column(backupKey = true, value = "_k")
    public boolean fromBackupStorage;

    /**
     * JSONObject json = new JSONObject(map) only support String<br/>
     */
    private static String convertMapToJSONString(Map<String, String> map) {
        // Any exception here becomes "", so callers store an empty ext string instead of failing.
        try {
            JSONObject jsonObject = new JSONObject(map);
            String result = jsonObject.toString();
            if (TextUtils.isEmpty(result)) {
                return "";
            }
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    public Event(Context context, String eventId, long cts, long seq, String sessionId) {
        // Delegates with a null map, which the full constructor turns into an empty map and an
        // empty ext string.
        this(context, eventId, null, cts, seq, sessionId);
    }

    public Event copy() {
        Event result = new Event();
        result.seq = this.seq;
        result.cts = this.cts;
        result.eventId = this.eventId;
        result.extJsonString = this.extJsonString;
        result.sessionId = this.sessionId;
        result.versionCode = this.versionCode;
        result.versionName = this.versionName;
        result.curChannel = this.curChannel;
        result.curSDK = this.curSDK;
        result.fromBackupStorage = this.fromBackupStorage;
        // The strings can be shared as they are, but extMap gets a new HashMap, so putExt on the
        // copy cannot change this event's map.
        result.extMap = this.extMap == null ? null : new HashMap<String, String>(this.extMap);
        return result;
    }

    public boolean isNewDeviceIdEvent() {
        return "$new_deviceid".equals(eventId);
    }

    public boolean isSessionsEvent() {
        // AppSessionKeeper.doCreateSession builds its session-start events with this id.
        return "sessions".equals(eventId);
    }

    /**
     * Empty keys are ignored. Values are read back with optString, so non-string JSON values
     * become their string form.
     */
    public void putExt(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (extMap == null) {
            if (TextUtils.isEmpty(extJsonString)) {
                this.extMap = new HashMap<String, String>();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(extJsonString);
                    Map<String, String> result = new HashMap<String, String>();
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String mKey = keys.next();
                        String mValue = jsonObject.optString(mKey);
                        result.put(mKey, mValue);
                    }
                    this.extMap = result;
                } catch (JSONException e) {
                    // If the stored string is not valid JSON, the map starts empty, and the
                    // serialization below replaces the old ext string with only the new entry.
                    WKLog.e(e);
                    this.extMap = new HashMap<String, String>();
                }
            }
        }
        // An empty or null value deletes the key: putExt("a", "") on {"a":"1","b":"2"} leaves
        // extJsonString as {"b":"2"}.
        if (TextUtils.isEmpty(value)) {
            extMap.remove(key); //!WARN:  null对象在JSONObject会被忽略， 所以只能删除
            extJsonString = convertMapToJSONString(extMap);
        } else {
            extMap.put(key, value);
            extJsonString = convertMapToJSONString(extMap);
        }
    }

    public JSONObject toJson() {
        HashMap<String, String> jsonMap = new HashMap<String, String>();
        jsonMap.put("funId", eventId);
        if (fromBackupStorage) {
            // This is a side effect: serializing a backup event writes txt=1 into this object's
            // extMap and extJsonString, not just into the output.
            putExt("txt", "1");
        }
        if (!TextUtils.isEmpty(extJsonString)) {
            // ext goes in as a JSON string, not a nested object; the String constructor therefore
            // parses it a second time.
            jsonMap.put("ext", extJsonString);
        }
        jsonMap.put("cts", "" + cts);
        // With seq 0 and an empty sessionId, the object has funId, cts, vCode, vName and sdk, plus
        // ext and chid only when they are non-empty, and no seq or sid.
        if (seq > 0) {
            jsonMap.put("seq", "" + seq);
        }

        jsonMap.put("vCode", "" + versionCode);
        jsonMap.put("vName", versionName);
        jsonMap.put("sdk", curSDK);
        if (!TextUtils.isEmpty(curChannel)) {
            jsonMap.put("chid", curChannel);
        }
        if (!TextUtils.isEmpty(sessionId)) {
            jsonMap.put("sid", sessionId);
        }

        try {
            return new JSONObject(jsonMap);
        } catch (Throwable throwable) {
            WKLog.e(throwable);
        }

        return null;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }


    public Event(Context application, String eventId, Map<String, String> map, long cts, long seq, String sessionId) {

        this.eventId = eventId;
        this.cts = cts;
        this.seq = seq;
        this.sessionId = sessionId;
        if (map == null || map.size() == 0) {
            this.extMap = new HashMap<String, String>();
            this.extJsonString = "";
        } else {
            // The caller's map is kept by reference, not copied, so later putExt calls on this
            // event also modify that map.
            this.extMap = map;
            this.extJsonString = convertMapToJSONString(map);
        }
        WKCommon wifiAPI = WKCommon.getInstance();
        versionCode = WkUtils.getVersionCode(application);
        versionName = WkUtils.getVersionName(application);
        curChannel = wifiAPI.getChannel();
        // The SDK version is a fixed literal, not read from the context.
        curSDK = "3.5.3";

    }

    /**
     * This reads the layout written by toJson. Parsing stops at the first failure and only logs
     * it. A missing "seq", which toJson leaves out for a seq of 0 or less, is read as 0.
     */
    public Event(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            eventId = jsonObject.optString("funId");
            cts = Long.parseLong(jsonObject.optString("cts"));
            seq = Long.parseLong(jsonObject.optString("seq", "0"));
            sessionId = jsonObject.optString("sid");
            if (jsonObject.has("ext")) {
                this.extJsonString = jsonObject.optString("ext");
                JSONObject jExt = new JSONObject(extJsonString);
                Map<String, String> result = new HashMap<String, String>();
                Iterator<String> keys = jExt.keys();
                while (keys.hasNext()) {
                    String mKey = keys.next();
                    String mValue = jExt.getString(mKey);
                    result.put(mKey, mValue);
                }
                this.extMap = result;
            } else {
                // A missing "ext" gives the same empty map and empty string as the map-less
                // constructor.
                this.extJsonString = "";
                this.extMap = new HashMap<String, String>();
            }
            versionCode = Integer.parseInt(jsonObject.optString("vCode"));
            versionName = jsonObject.optString("vName");
            curChannel = jsonObject.optString("chid");
            curSDK = jsonObject.optString("sdk");

        } catch (Throwable e) {
            WKLog.wtf(e, "event from sp error");
        }
    }
}
