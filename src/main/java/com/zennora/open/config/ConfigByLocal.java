package com.zennora.open.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The configuration saved on the device (preferences "__wk_config", one JSON object by domain).
 */
public class ConfigByLocal extends Config {
    private static final String SP_FILE = "__wk_config";
    private static final String KEY = "config";

    public ConfigByLocal(Context context) throws JSONException {
        String saved = context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE).getString(KEY, "");
        if (TextUtils.isEmpty(saved)) {
            return;
        }
        JSONObject json = new JSONObject(saved);
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String domain = keys.next();
            configMap.put(domain, json.getJSONObject(domain));
        }
    }

    public static void flush(Config config, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
        sp.edit().putString(KEY, config.toString()).commit();
    }
}
