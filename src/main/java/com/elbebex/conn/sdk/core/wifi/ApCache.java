package com.elbebex.conn.sdk.core.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.common.base.Logger;
import com.elbebex.conn.sdk.core.model.ApKey;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;
import com.elbebex.conn.sdk.nearby.WifiUtils2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's Wi-Fi state as the SDK sees it: the scanned access points, the configured
 * networks and the current connection.
 */
public class ApCache {
    private static final int WEAK_SIGNAL_RSSI = -85;

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The last scan's access points with a valid SSID, one per SSID and security (the strongest),
     * strongest first.
     */
    public static ArrayList<WkAccessPoint> getAccessPoints(Context context) {
        ArrayList<WkAccessPoint> aps = new ArrayList<WkAccessPoint>();
        List<ScanResult> scans = WifiUtils2.getScanList(wifiManager(context));
        if (scans == null) {
            return aps;
        }
        Map<ApKey, WkAccessPoint> strongest = new LinkedHashMap<ApKey, WkAccessPoint>();
        for (ScanResult scan : scans) {
            if (!isValidSsid(scan.SSID)) {
                continue;
            }
            WkAccessPoint ap = new WkAccessPoint(scan);
            ApKey key = new ApKey(ap.getSSID(), ap.getSecurity());
            WkAccessPoint known = strongest.get(key);
            if (known == null || known.getRssi() < ap.getRssi()) {
                strongest.put(key, ap);
            }
        }
        aps.addAll(strongest.values());
        java.util.Collections.sort(aps, new java.util.Comparator<WkAccessPoint>() {
            @Override
            public int compare(WkAccessPoint a, WkAccessPoint b) {
                return b.getRssi() - a.getRssi();
            }
        });
        return aps;
    }

    public static WifiInfo getWifiInfo(Context context) {
        return getConnectionInfo(wifiManager(context));
    }

    /**
     * null when the manager is missing or refuses (no permission).
     */
    public static WifiInfo getConnectionInfo(WifiManager manager) {
        if (manager == null) {
            return null;
        }
        try {
            return manager.getConnectionInfo();
        } catch (Exception e) {
            Logger.e(e);
            return null;
        }
    }

    /**
     * The configured network with this (unquoted) SSID, or null.
     */
    public static WifiConfiguration findConfiguration(Context context, String ssid) {
        List<WifiConfiguration> configs = WifiUtils2.getConfiguredList(wifiManager(context));
        if (configs == null || ssid == null) {
            return null;
        }
        for (WifiConfiguration config : configs) {
            if (isSameSsid(ssid, config.SSID)) {
                return config;
            }
        }
        return null;
    }

    /**
     * The configuration of the network connected now, or null.
     */
    public static WifiConfiguration getCurrentConfiguration(Context context) {
        WifiInfo info = getWifiInfo(context);
        if (info == null || info.getNetworkId() == -1) {
            return null;
        }
        List<WifiConfiguration> configs = WifiUtils2.getConfiguredList(wifiManager(context));
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (config.networkId == info.getNetworkId()) {
                    return config;
                }
            }
        }
        return null;
    }

    /**
     * A configuration for connecting to ap with pwd. It keeps the stored network's id when the
     * device already knows the SSID (networkId -1 otherwise).
     */
    public static WifiConfiguration createConfiguration(Context context, WkAccessPoint ap, String pwd) {
        WifiConfiguration config = new WifiConfiguration();
        WifiConfiguration stored = findConfiguration(context, ap.getSSID());
        config.networkId = stored != null ? stored.networkId : -1;
        config.SSID = "\"" + ap.getSSID() + "\"";
        switch (ap.getSecurity()) {
            case 1:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                if (pwd != null && pwd.length() > 0) {
                    config.wepKeys[0] = isHexWepKey(pwd) ? pwd : "\"" + pwd + "\"";
                }
                break;
            case 2:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                if (pwd != null && pwd.length() > 0) {
                    config.preSharedKey = pwd.matches("[0-9A-Fa-f]{64}") ? pwd : "\"" + pwd + "\"";
                }
                break;
            case 3:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                if (pwd != null && pwd.length() > 0) {
                    config.enterpriseConfig.setPassword(pwd);
                }
                break;
            default:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
        }
        return config;
    }

    private static boolean isHexWepKey(String pwd) {
        int len = pwd.length();
        return (len == 10 || len == 26 || len == 58) && pwd.matches("[0-9A-Fa-f]*");
    }

    /**
     * Before adding or updating from API 28 on: the SSID must be quoted.
     */
    public static void prepareConfiguration(WifiConfiguration config) {
        if (config.SSID != null && !config.SSID.startsWith("\"")) {
            config.SSID = "\"" + config.SSID + "\"";
        }
    }

    public static int getSecurity(WifiConfiguration config) {
        return WifiUtils2.getSecurityType(config);
    }

    /**
     * Compares SSIDs with their quotes stripped.
     */
    public static boolean isSameSsid(String ssid1, String ssid2) {
        String a = normalizeSsid(ssid1);
        return a != null && a.equals(normalizeSsid(ssid2));
    }

    public static boolean isValidSsid(String ssid) {
        return WifiUtils2.isValidSsid(ssid);
    }

    public static String normalizeSsid(String ssid) {
        return WifiUtils2.stripQuotes(ssid);
    }

    /**
     * True when the access point is in the last scan with a signal below -85 dBm.
     */
    public static boolean isWeakSignal(Context context, WkAccessPoint ap) {
        for (WkAccessPoint scanned : getAccessPoints(context)) {
            if (scanned.getSSID().equals(ap.getSSID()) && scanned.getSecurity() == ap.getSecurity()) {
                return scanned.getRssi() < WEAK_SIGNAL_RSSI;
            }
        }
        return false;
    }
}
