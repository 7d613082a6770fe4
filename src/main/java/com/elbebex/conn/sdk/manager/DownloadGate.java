package com.elbebex.conn.sdk.manager;

import app.common.handler.AppContext;
import com.elbebex.conn.sdk.config.ConfigManager;

import org.json.JSONObject;

/**
 * Server switches of the full-app download, in the "wksdk_sdk_config" section; each is off (0)
 * unless the section sets it to 1.
 */
public class DownloadGate {

    private static boolean isSet(String key) {
        JSONObject config = ConfigManager.getInstance(AppContext.getContext()).getConfig("wksdk_sdk_config");
        return config != null && config.optInt(key, 0) == 1;
    }

    public static boolean isDownloadDisabled() {
        return isSet("sdk_download_disable");
    }

    public static boolean isPromptDisabled() {
        return isSet("sdk_prompt_disable");
    }

    /**
     * Blocked when downloads or prompts are off.
     */
    public static boolean isBlocked() {
        return isDownloadDisabled() || isPromptDisabled();
    }

    public static boolean isDownloadButtonHidden() {
        return isSet("sdk_download_button_hide");
    }
}
