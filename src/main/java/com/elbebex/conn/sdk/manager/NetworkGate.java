package com.elbebex.conn.sdk.manager;

import app.common.handler.AppContext;
import com.elbebex.conn.sdk.config.ConfigManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Which prompt scenes may download over Wi-Fi without asking: the "scenes" array of the
 * "wksdk_sdk_download_scene" section.
 */
public class NetworkGate {
    private static NetworkGate instance;

    public static synchronized NetworkGate getInstance() {
        if (instance == null) {
            instance = new NetworkGate();
        }
        return instance;
    }

    public static boolean isAllowed(int scene) {
        JSONObject config = ConfigManager.getInstance(AppContext.getContext()).getConfig("wksdk_sdk_download_scene");
        JSONArray scenes = config != null ? config.optJSONArray("scenes") : null;
        if (scenes != null) {
            for (int i = 0; i < scenes.length(); i++) {
                if (scenes.optInt(i, -1) == scene) {
                    return true;
                }
            }
        }
        return false;
    }
}
