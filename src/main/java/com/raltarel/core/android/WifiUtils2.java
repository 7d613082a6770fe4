/*
 * Gets the WifiManager system service and returns either the current connection info or the latest
 * scan results. When the service is absent, or the call throws anything, the error is logged as a
 * warning and null is returned, so callers must handle null.
 */
package com.raltarel.core.android;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

import app.common.base.Logger;

/**
 * 读取当前WiFi连接信息和扫描结果
 */
public class WifiUtils2 {

    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr != null) {
            try {
                return wifiMgr.getConnectionInfo();
            } catch (Throwable e) {
                Logger.warn(e);
            }
        }
        return null;
    }

    public static List<ScanResult> getWifiScanResults(Context context) {
        WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr != null) {
            try {
                // These are the results of the last scan the system finished; this call does not
                // start a new scan.
                List<ScanResult> wi = wifiMgr.getScanResults(); // 附近wifi列表
                return wi;
            } catch (Throwable e) {
                Logger.warn(e);
            }
        }
        return null;
    }

}
