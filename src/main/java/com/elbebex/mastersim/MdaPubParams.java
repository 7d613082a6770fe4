/*
 * Supplies the common parameters that AbsPubParams needs for event reporting. It reads the channel
 * from local config or app meta-data, takes process id, session id and foreground state from
 * MainApplication, and reads device identifiers only when the matching runtime permission is
 * granted. Identifiers without a source here return fixed values, 0 or null. The event and config
 * endpoint URLs are resolved on first request, with a WkLocalConfig override taking precedence
 * over the built-in address, and are then cached in fields.
 */
package com.elbebex.mastersim;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.SharedPrefs;
import com.raltarel.feed.FeedApp;
import com.elbebex.core.AbsPubParams;
import com.elbebex.mastersim.tools.WkLocalConfig;

import device.identity.DeviceIds;
import device.identity.DhidManager;

import org.json.JSONObject;

class MdaPubParams extends AbsPubParams {

    private String sConfigUrl;
    private String sInstUrl;
    private String sOnceUrl;
    private String sOfflineUrl;
    private String sWifiUrl;

    private Application app;

    public MdaPubParams(Application app) {
        this.app = app;
    }

    /**
     * Returns the locally configured config URL when it is non-empty; otherwise returns the
     * supplied default.
     */
    private String configUrl(String url) {
        String cu = WkLocalConfig.getMdsConfigUrl();
        if (!TextUtils.isEmpty(cu)) {
            return cu;
        }
        return url;
    }

    /**
     * Same override rule as configUrl, using the local event URL for all four event endpoints.
     */
    private String eventUrl(String url) {
        String eu = WkLocalConfig.getMdsUrl();
        if (!TextUtils.isEmpty(eu)){
            return eu;
        }
        return url;
    }

    @Override
    public String getChanId() {
        return getChannelName(MainApplication.getAppContext());
    }

    @Override
    public String getProcessId() {
        return MainApplication.getApplication().mProcessId;
    }

    @Override
    public String getSessionId() {
        // Returns "" while no activity is started, because MainApplication clears the session id
        // then.
        return MainApplication.getApplication().mSeesionId;
    }

    @Override
    public String getIMEI() {
        // Without READ_PHONE_STATE granted this returns "" and does not query the device id.
        if (ContextCompat.checkSelfPermission(MainApplication.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return DeviceIds.getDeviceId();
        }
        return "";
    }

    @Override
    public String getBssid() {
        if (ContextCompat.checkSelfPermission(MainApplication.getAppContext(), Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            return DeviceIds.getBssid(MainApplication.getAppContext());
        }
        return "";
    }

    @Override
    public String getSsid() {
        if (ContextCompat.checkSelfPermission(MainApplication.getAppContext(), Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            String ss = DeviceIds.getSsid(MainApplication.getAppContext());
            if (ss != null) {
                // Line breaks are removed so the SSID stays a single-line value. A null SSID is
                // returned as null.
                ss = ss.replaceAll("\\r|\\n", "");
            }
            return ss;
        }
        return "";
    }

    @Override
    public String getUHID() {
        return SharedPrefs.getString(MainApplication.getAppContext(), "sdk_device", "uhid", "");
    }

    @Override
    public String getDHID() {
        return DhidManager.getDhid(MainApplication.getAppContext(), "");
    }

    @Override
    public String getAndroidId() {
        return FeedApp.getAndroidId();
    }

    @Override
    public String getMac() {
        return DeviceIds.getMacAddress(MainApplication.getAppContext(), true);
    }

    @Override
    public String getOid() {
        return FeedApp.getOAID();
    }

    @Override
    public String getAesKey() {
        return "AES_KEY_PLACEHOLDER";
    }

    @Override
    public String getAesIv() {
        return "AES_IV_PLACEHOLDER";
    }

    @Override
    public long getExpId() {
        return 0;
    }

    @Override
    public long getGroupId() {
        return 0;
    }

    @Override
    public long getBuketId() {
        return 0;
    }

    @Override
    public long getVersionNun() {
        return 0;
    }

    @Override
    public String getSN() {
        return null;
    }

    @Override
    public String getSR() {
        return null;
    }

    @Override
    public String getPid() {
        return null;
    }

    @Override
    public String getAraCode() {
        return null;
    }

    @Override
    public String getLati() {
        return null;
    }

    @Override
    public String getLongi() {
        return null;
    }

    @Override
    public String getAppId() {
        return "APP_ID_PLACEHOLDER";
    }

    @Override
    public String getOrigChanId() {
        return null;
    }

    @Override
    public boolean isForceground() {
        return MainApplication.getApplication().isAppForeground;
    }

    @Override
    public String getMapSp() {
        return "B";
    }

    @Override
    public String getUserToken() {
        return null;
    }

    @Override
    public boolean isUseLimit() {
        return false;
    }

    @Override
    public String getProcessName() {
        return null;
    }

    @Override
    public boolean openDbError() {
        try {
            // Reads a JSON string stored under "event_setting_conf_data" and returns its
            // "dbErrorSwitch" flag. A missing or empty value, or JSON that fails to parse, yields
            // false.
            String data = app.getSharedPreferences("config_origin_data",
                    Context.MODE_PRIVATE).getString("event_setting_conf_data", null);
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                return jsonObject.optBoolean("dbErrorSwitch", false);
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public String getInstEventUrl() {
        // The URL is cached after the first call, so a local override set later is not picked up.
        if (TextUtils.isEmpty(sInstUrl)) {
            sInstUrl = eventUrl("http://inst.events.example/dc/fcompb.pgs");
        }
        return sInstUrl;
    }

    @Override
    public String getOfflineEventUrl() {
        if (TextUtils.isEmpty(sOfflineUrl)) {
            sOfflineUrl = eventUrl("http://offline.events.example/dc/fcompb.pgs");
        }
        return sOfflineUrl;
    }

    @Override
    public String getOnceEventUrl() {
        if (TextUtils.isEmpty(sOnceUrl)) {
            sOnceUrl = eventUrl("http://once.events.example/dc/fcompb.pgs");
        }
        return sOnceUrl;
    }

    @Override
    public String getWifiEventUrl() {
        if (TextUtils.isEmpty(sWifiUrl)) {
            sWifiUrl = eventUrl("http://wifi.events.example/dc/fcompb.pgs");
        }
        return sWifiUrl;
    }

    @Override
    public String getConfigUrl() {
        if (TextUtils.isEmpty(sConfigUrl)) {
            sConfigUrl = configUrl("http://config.example/alps/fcompb.pgs");
        }
        return sConfigUrl;
    }

    public static String getChannelName(Context context) {
        // The local config channel wins when it is non-empty.
        String channel = WkLocalConfig.getChannel();
        if (channel != null && channel.length() > 0) {
            return channel;
        }

        Bundle bundle = AndroidUtils.getAppMetaData(context);
        if (bundle != null) {
            // The meta-data value is converted with toString, so a numeric manifest value such as
            // 123 is returned as "123".
            Object value = bundle.get("OS_CHANNEL");
            channel = value != null ? value.toString() : null;
        }

        // An empty meta-data value is normalised to null, so callers get either a non-empty
        // channel or null.
        if (channel == null || channel.length() == 0) {
            channel = null;
        }

        return channel;
    }

}
