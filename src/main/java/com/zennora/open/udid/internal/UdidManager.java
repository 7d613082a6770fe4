package com.zennora.open.udid.internal;

import android.content.Context;

import com.zennora.data.open.utils.Utils;
import com.zennora.open.udid.internal.appinfo.AppInfoManager;

/**
 * Holds the device's dhid and the app-info manager that shares the app list with the maker's
 * other apps.
 */
public class UdidManager {
    private static final UdidManager ourInstance = new UdidManager();

    public volatile String dhid = "";
    private volatile AppInfoManager appInfoManager;

    public static UdidManager getInstance() {
        return ourInstance;
    }

    private UdidManager() {
    }

    public synchronized AppInfoManager getAppInfoManager(Context context) {
        if (appInfoManager == null) {
            appInfoManager = new AppInfoManager(context.getApplicationContext());
        }
        String hostDhid = Utils.getWifiKeyDHID(context).first;
        if (hostDhid != null && hostDhid.length() > 0) {
            dhid = hostDhid;
        }
        return appInfoManager;
    }
}
