package com.elbebex.conn.sdk.connect.query.counter;

import android.content.Context;

import app.common.handler.AppContext;
import com.elbebex.conn.sdk.config.ConfigManager;

import org.json.JSONObject;

/**
 * Counts the connections made through the SDK (preference file "wksdk_connect_counter") against
 * the allowed total, "sdk_connect_limit" of the "wksdk_sdk_config" section.
 */
public class ConnectCounter {
    public static final int UNSET = -2;
    public static final int NO_LIMIT = -1;

    public static int connectedCount() {
        return AppContext.getContext().getSharedPreferences("wksdk_connect_counter", Context.MODE_PRIVATE)
                .getInt("connected", 0);
    }

    public static synchronized void onConnected() {
        AppContext.getContext().getSharedPreferences("wksdk_connect_counter", Context.MODE_PRIVATE).edit()
                .putInt("connected", connectedCount() + 1).apply();
    }

    public static int totalCount() {
        JSONObject config = ConfigManager.getInstance(AppContext.getContext()).getConfig("wksdk_sdk_config");
        return config != null ? config.optInt("sdk_connect_limit", UNSET) : UNSET;
    }
}
