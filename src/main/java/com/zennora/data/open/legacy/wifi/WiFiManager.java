package com.zennora.data.open.legacy.wifi;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.zennora.data.open.AnalyticsConfig;
import com.zennora.data.open.AnalyticsServerConfig;
import com.zennora.data.open.upload.RequestWrapper;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.trigger.Delayable;
import com.zennora.open.data.trigger.Trigger;
import com.zennora.open.data.wknet.http.WkRequest;
import com.zennora.openapi.common.WKPermissionConfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Once per Wi-Fi info interval, and only when the host allows reading the Wi-Fi state, sends the
 * connected access point (dc type "wifi").
 */
public class WiFiManager implements Trigger, Delayable {
    private static final String SP_FILE = "__wk_agent_wifi";
    private static final String KEY_LAST = "last";
    private static final WiFiManager ourInstance = new WiFiManager();

    private Context mCtx;

    public static WiFiManager getInstance() {
        return ourInstance;
    }

    private WiFiManager() {
    }

    public synchronized void initWithContext(Context context) {
        if (mCtx == null) {
            mCtx = context;
        }
    }

    private SharedPreferences sp() {
        return mCtx.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
    }

    @Override
    public long getLastValidTimestamp() {
        return mCtx == null ? System.currentTimeMillis() : sp().getLong(KEY_LAST, 0);
    }

    @Override
    public long getMaxDelay() {
        return AnalyticsConfig.getWifiInfoInterval();
    }

    @Override
    public void trigger(Context context, String condition, int code) {
        if (mCtx == null || !WKPermissionConfig.isallowGrantWifiState()) {
            return;
        }
        try {
            WifiManager wm = (WifiManager) mCtx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            if (info == null || info.getBSSID() == null) {
                return;
            }
            JSONObject ap = new JSONObject();
            ap.put("ssid", info.getSSID());
            ap.put("bssid", info.getBSSID());
            ap.put("rssi", info.getRssi());
            ap.put("cts", System.currentTimeMillis());
            JSONArray array = new JSONArray();
            array.put(ap);
            WkRequest<String> request = RequestWrapper.getRequest(mCtx, array,
                    AnalyticsServerConfig.DC_TYPE_WIFI, "wifi", false);
            if (request != null && request.syncSubmit().isSuccess) {
                sp().edit().putLong(KEY_LAST, System.currentTimeMillis()).apply();
            }
        } catch (Throwable t) {
            WKLog.e(t);
        }
    }
}
