package app.common.base;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A key-value configuration. The getters return the default (or null) for a missing key; the
 * setters return whether the value was stored.
 */
public interface Config2 {

    boolean contains(String key);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String defaultValue);

    JSONArray getJSONArray(String key);

    JSONObject getJSONObject(String key);

    Set<String> keySet();

    boolean setBoolean(String key, boolean value);

    boolean setInt(String key, int value);
}
