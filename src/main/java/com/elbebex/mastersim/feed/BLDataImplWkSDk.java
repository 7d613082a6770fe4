/*
 * Adapts the IData analytics interface to the WKData SDK, configuring WKConfig once in the
 * constructor. Each onEvent variant turns its payload into a string map and ends in the Map
 * overload, which logs and forwards to WKData.
 */
package com.elbebex.mastersim.feed;

import android.app.Application;

import app.common.base.Logger;
import com.raltarel.core.analytics.IData;

import com.zennora.data.open.WKData;
import com.zennora.openapi.WKConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BLDataImplWkSDk implements IData {
    public BLDataImplWkSDk(Application application, String sdkName, String appName,
                           String appId, String appKey, String channelId) {
        WKConfig.build(
                application, sdkName, appName, appId, appKey, channelId)
                .setOverSea(false)
                .init();

    }

    @Override
    public void onEvent(String event, Map<String, String> map) {
        Logger.log("%s:%s", event, map);
        WKData.onEvent(event, map);
    }

    @Override
    public void onEvent(String event, JSONObject object) {
        // Each value is stored as its toString form, so nested objects become JSON text; a key
        // that throws JSONException is logged and skipped.
        HashMap<String, String> hashMap = new HashMap<>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String next = iterator.next();
            try {
                hashMap.put(next, object.get(next).toString());
            } catch (JSONException e) {
                Logger.error(e);
            }
        }
        onEvent(event, hashMap);
    }

    @Override
    public void onEvent(String event, String extJson) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Null or empty extJson sends an empty map; otherwise the whole string goes under the key
        // ext.
        if (extJson != null && extJson.length() > 0) {
            hashMap.put("ext", extJson);
        }
        onEvent(event, hashMap);
    }
}
