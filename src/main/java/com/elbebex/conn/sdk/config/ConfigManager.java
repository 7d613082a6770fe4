package com.elbebex.conn.sdk.config;

import android.content.Context;

import com.zennora.open.config.ConfigSDK;

import org.json.JSONObject;

/**
 * The SDK's server-pushed settings, one JSON object per section, read from the data SDK's config
 * store (null when the section was never received).
 */
public class ConfigManager {
    private static ConfigManager instance;

    private ConfigManager(Context context) {
        ConfigSDK.init(context);
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public JSONObject getConfig(String section) {
        return ConfigSDK.getConfig(section);
    }
}
