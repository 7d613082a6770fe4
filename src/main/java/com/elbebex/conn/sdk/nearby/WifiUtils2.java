/*
 * Static helpers that read the Wi-Fi manager's saved networks and latest scan results. They return
 * null instead of throwing when the manager is missing or the call fails. An access point is
 * matched against these lists by SSID plus BSSID or security type. Saved-network SSIDs have
 * surrounding double quotes stripped before the comparison.
 */
package com.elbebex.conn.sdk.nearby;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.common.base.Logger;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import java.util.List;

public class WifiUtils2 {
    public static List<WifiConfiguration> getConfiguredList(WifiManager manager) {
        if (manager == null) {
            return null;
        }
        try {
            return manager.getConfiguredNetworks();
        } catch (Exception e) {
            return null;
        }
    }

    public static List<ScanResult> getScanList(WifiManager manager) {
        if (manager == null) {
            return null;
        }
        try {
            return manager.getScanResults();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isValidSsid(String ssid) {
        // Rejects null, empty and the two literal placeholder strings below, logging each
        // rejection.
        if (ssid == null || ssid.length() == 0 || ssid.equals("<unknown ssid>") || ssid.equals("0x")) {
            Logger.e("ssid exception:" + ssid);
            return false;
        }
        return true;
    }

    public static String stripQuotes(String sSSIDName) {
        if (TextUtils.isEmpty(sSSIDName)) {
            return sSSIDName;
        }
        int nLen = sSSIDName.length();
        // Only a matching pair of quotes is removed: "\"home\"" becomes home, while "\"home" stays
        // unchanged.
        if (nLen > 1 && sSSIDName.charAt(0) == '\"' && sSSIDName.charAt(nLen - 1) == '\"') {
            sSSIDName = sSSIDName.substring(1, nLen - 1);
        }
        return sSSIDName;
    }

    public static boolean isVisible(Context ctx, WkAccessPoint ap) {
        List<ScanResult> list = getScanList((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE));
        if (list != null) {
            for (ScanResult scan : list) {
                // A scan entry with the same SSID counts as visible when its BSSID matches.
                // Failing that, it still counts when the security type parsed from its
                // capabilities equals the access point's.
                if (isValidSsid(scan.SSID) && scan.SSID.equals(ap.getSSID())) {
                    if (scan.BSSID.equals(ap.getBSSID())) {
                        return true;
                    }
                    WkAccessPoint ap1 = new WkAccessPoint();
                    ap1.setSecurity(scan.capabilities);
                    if (ap1.getSecurity() == ap.getSecurity()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isConfigured(Context ctx, WkAccessPoint ap) {
        List<WifiConfiguration> configList = getConfiguredList((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE));
        if (configList == null) {
            return false;
        }
        for (WifiConfiguration config : configList) {
            // Both SSID and security type must match, with getSecurityType classifying the saved
            // network.
            if (ap.getSSID().equals(stripQuotes(config.SSID)) && ap.getSecurity() == getSecurityType(config)) {
                return true;
            }
        }
        return false;
    }

    public static int getSecurityType(WifiConfiguration config) {
        // Tests run in order and the first hit wins, so a network with bits 1 and 2 both set
        // returns 2.
        if (config.allowedKeyManagement.get(1)) {
            return 2;
        }
        if (config.allowedKeyManagement.get(2) || config.allowedKeyManagement.get(3)) {
            return 3;
        }
        if (config.wepKeys[0] != null) {
            return 1;
        }
        return 0;
    }
}
