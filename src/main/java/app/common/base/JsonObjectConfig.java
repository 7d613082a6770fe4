package app.common.base;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Config2 over one JSON object, kept in memory; a null object reads as empty.
 */
public class JsonObjectConfig implements Config2 {

    protected final JSONObject json;

    public JsonObjectConfig(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    @Override
    public boolean contains(String key) {
        return json.has(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return json.optBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return json.optLong(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return json.has(key) ? json.optString(key, defaultValue) : defaultValue;
    }

    @Override
    public JSONArray getJSONArray(String key) {
        return json.optJSONArray(key);
    }

    @Override
    public JSONObject getJSONObject(String key) {
        return json.optJSONObject(key);
    }

    @Override
    public Set<String> keySet() {
        Set<String> keys = new HashSet<String>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }

    @Override
    public boolean setBoolean(String key, boolean value) {
        return put(key, value);
    }

    @Override
    public boolean setInt(String key, int value) {
        return put(key, value);
    }

    protected boolean put(String key, Object value) {
        try {
            synchronized (json) {
                json.put(key, value);
            }
            return true;
        } catch (JSONException e) {
            Logger.exception(e);
            return false;
        }
    }
}
