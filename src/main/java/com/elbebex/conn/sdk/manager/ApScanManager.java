package com.elbebex.conn.sdk.manager;

import app.common.handler.AppContext;
import com.elbebex.conn.sdk.config.ConfigManager;

import org.json.JSONObject;

/**
 * The lowest key score a nearby access point needs to be offered: "nearbyap2_scanlimit" of the
 * "wksdk_nearbyap2" section, 60 by default.
 */
public class ApScanManager {

    public static int getScanLimit() {
        JSONObject config = ConfigManager.getInstance(AppContext.getContext()).getConfig("wksdk_nearbyap2");
        return config != null ? config.optInt("nearbyap2_scanlimit", 60) : 60;
    }
}
