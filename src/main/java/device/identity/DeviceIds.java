/*
 * Reads telephony and network identifiers from Android system services and keeps them in static
 * fields, backed by SharedPrefs entries in the prefName file. When save is true and nothing is
 * cached, getDeviceIds and getMacAddress try a live read first and persist any non-empty values.
 * In every case they then fall back to the stored copies, so a call without save still returns
 * what an earlier call saved. readImei fills the IMEI1/IMEI2/MEID fields as a side effect through
 * TelephonyIds, which is why getDeviceIds saves them right after calling it. Wi-Fi details come
 * through one lazily created WifiInfoHolder and a cached WifiManager.
 */
package device.identity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.common.base.Logger;

import com.raltarel.core.android.SharedPrefs;
import com.elbebex.mastersim.MainApplication;

import java.util.Map;

public class DeviceIds {

    /**
     * Every save/load pair below uses this same preferences name, so a value written by a save
     * method is found again by its matching load method.
     */
    private static String prefName = "";
    private static String keyImei = "imei";
    private static String keyImei1 = "imei1";
    private static String keyImei2 = "imei2";
    private static String keyMeid = "meid";
    private static String keyMac = "mac";
    /**
     * cachedImei and cachedMac act as "already resolved" markers for their getters. cachedImei1,
     * cachedImei2 and cachedMeid are written only by readImei or by the load fallback in
     * getDeviceIds.
     */
    private static String cachedImei, cachedMeid, cachedMac, cachedImei1, cachedImei2;

    /**
     * A single WifiInfoHolder shared by all callers, created on the first getWifiInfo call that
     * has a usable context.
     */
    private static DeviceIds.WifiInfoHolder telephonyIds;
    private static WifiManager wifiManager;

    public static void saveImei(String imei) {
        SharedPrefs.putString(MainApplication.getAppContext(), prefName, keyImei, imei);
    }

    private static void saveImei1(String imei) {
        SharedPrefs.putString(MainApplication.getAppContext(), prefName, keyImei1, imei);
    }

    private static void saveImei2(String imei) {
        SharedPrefs.putString(MainApplication.getAppContext(), prefName, keyImei2, imei);
    }

    private static void saveMeid(String meid) {
        SharedPrefs.putString(MainApplication.getAppContext(), prefName, keyMeid, meid);
    }

    private static void saveMac(String mac) {
        SharedPrefs.putString(MainApplication.getAppContext(), prefName, keyMac, mac);
    }

    /**
     * Uses the application context with save=true, so the first call in a process attempts a live
     * read and persists what it finds.
     */
    public static String getDeviceId() {
        return getDeviceIds(MainApplication.getAppContext(), true);
    }

    public static String getDeviceIds(Context context, boolean save) {
        // Only a save-enabled call with no cached IMEI touches TelephonyManager. Once cachedImei
        // is non-empty, later calls go straight to the return.
        if (save && TextUtils.isEmpty(cachedImei)) {
            cachedImei = readImei(context);
            if (!TextUtils.isEmpty(cachedImei)) {
                saveImei(cachedImei);
            }
            // These three fields get fresh values only when readImei fell back to TelephonyIds.
            // Otherwise they still hold whatever an earlier load put there, and saving them just
            // rewrites the stored values.
            if (!TextUtils.isEmpty(cachedImei1)) {
                saveImei1(cachedImei1);
            }
            if (!TextUtils.isEmpty(cachedImei2)) {
                saveImei2(cachedImei2);
            }
            if (!TextUtils.isEmpty(cachedMeid)) {
                saveMeid(cachedMeid);
            }
        }

        // Reached when the live read was skipped or gave an empty ID, e.g. save=false early in a
        // process. All four fields are then replaced by the stored values or the load default.
        if (TextUtils.isEmpty(cachedImei)) {
            cachedImei = loadImei();
            cachedImei1 = loadImei1();
            cachedImei2 = loadImei2();
            cachedMeid = loadMeid();
        }
        return cachedImei;
    }

    /**
     * Returns TelephonyManager.getDeviceId(), or "" when that is null or anything throws.
     * Exceptions such as a SecurityException without phone permission are logged and swallowed.
     * When the ID is empty, the per-slot values from TelephonyIds go into the cache fields, but
     * the returned value stays "".
     */
    public static String readImei(Context context) {
        String deviceId = null;
        try {
            TelephonyManager telephonyManager = getTelephonyManager(context);
            if (telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId();
                if (TextUtils.isEmpty(deviceId)) {
                    Map imeiMap = TelephonyIds.getImeiMap(context);
                    // An absent map key gives null here. Callers test these fields with
                    // TextUtils.isEmpty, which treats null like "".
                    cachedImei1 = (String) imeiMap.get("imei1");
                    cachedImei2 = (String) imeiMap.get("imei2");
                    cachedMeid = (String) imeiMap.get("meid");
                }
            }
        } catch (Exception e) {
            Logger.debug(e.getMessage());
        }
        return deviceId == null ? "" : deviceId;
    }

    /**
     * Same pattern as getDeviceIds: a live read through MacAddressReader only when save is true
     * and nothing is cached, saving a non-empty result, then falling back to the stored value.
     */
    public static String getMacAddress(Context context, boolean save) {
        if (save && TextUtils.isEmpty(cachedMac)) {
            cachedMac = readMac(context);
            if (!TextUtils.isEmpty(cachedMac)) {
                saveMac(cachedMac);
            }
        }

        if (TextUtils.isEmpty(cachedMac)) {
            cachedMac = loadMac();
        }
        return cachedMac;
    }

    public static String readMac(Context context) {
        return MacAddressReader.getMacAddress(context);
    }

    /**
     * Reads the BSSID from the first cached WifiInfo snapshot (getInfo) only in the branch gated
     * by getNetworkType's result. A null WifiInfo leaves the "" default.
     */
    public static String getBssid(Context context) {
        String mask = getNetworkType(context);
        String bssid = "";
        if ("".equals(mask)) {
            WifiInfo wi = getWifiInfo(context, false, false);
            if (wi != null) {
                bssid = wi.getBSSID();
            }
        }

        return validOrEmpty(bssid);
    }

    /**
     * Like getBssid, but the SSID goes through maskSsid, and any exception is swallowed, returning
     * whatever ssid held at that point.
     */
    public static String getSsid(Context context) {
        String ssid = "";
        try {
            String mask = getNetworkType(context);
            if ("".equals(mask)) {
                WifiInfo wi = getWifiInfo(context, false, false);
                if (wi != null) {
                    ssid = wi.getSSID();
                }

                ssid = maskSsid(ssid);
                return ssid;
            }

        } catch (Exception e) {
        }
        return ssid;
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        String type = "";
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                type = "";
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = "";
            }
        }

        return type;
    }

    public static String loadImei() {
        return SharedPrefs.getString(MainApplication.getAppContext(), prefName, keyImei, "");
    }

    private static String loadImei1() {
        return SharedPrefs.getString(MainApplication.getAppContext(), prefName, keyImei1, "");
    }

    private static String loadImei2() {
        return SharedPrefs.getString(MainApplication.getAppContext(), prefName, keyImei2, "");
    }

    public static String loadMeid() {
        return SharedPrefs.getString(MainApplication.getAppContext(), prefName, keyMeid, "");
    }

    private static String loadMac() {
        return SharedPrefs.getString(MainApplication.getAppContext(), prefName, keyMac, "");
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * The WifiManager is taken from the application context once and reused afterwards. A null
     * context before the first successful lookup yields null.
     */
    private static WifiManager getWifiManager(Context context) {
        if (wifiManager == null && context != null) {
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }

    /**
     * getBSSDS=true forces a fresh getConnectionInfo read; false returns the first snapshot the
     * holder took. A null context falls back to the application context, and the method returns
     * null if that is null too.
     */
    public static WifiInfo getWifiInfo(Context context, boolean getBSSDS, boolean isWifiConnecting) {
        if (context == null && (context = MainApplication.getAppContext()) == null) {
            return null;
        }
        if (telephonyIds == null)
            telephonyIds = new WifiInfoHolder(context);
        return getBSSDS ? telephonyIds.fetchInfo(context, isWifiConnecting) : telephonyIds.getInfo(context);
    }

    /**
     * Holds the last WifiInfo read. loaded turns true only after a read where a WifiManager was
     * available, so getInfo keeps retrying until then and afterwards returns that same snapshot.
     */
    public static class WifiInfoHolder {
        private boolean loaded;
        private WifiInfo info;

        public WifiInfo getInfo(Context context) {
            if (!loaded) {
                fetchInfo(context, true);
            }
            return info;
        }

        public WifiInfo fetchInfo(Context context, boolean isWifiConnecting) {
            try {
                WifiManager wifiManager = getWifiManager(context);
                if (wifiManager != null) {
                    info = wifiManager.getConnectionInfo();
                    loaded = true;
                }
            } catch (Exception e) {

            }
            return info;
        }

        private WifiInfoHolder(Context context) {
            initialize(context);
        }

        private void initialize(Context context) {


        }
    }

    /**
     * Rejects null, empty and the "<unknown ssid>" text that Android reports when the SSID cannot
     * be read.
     */
    public static boolean isValidSsid(String ssid) {
        return ssid != null && ssid.length() != 0 && !ssid.equals("<unknown ssid>") && !ssid.equals("");
    }

    /**
     * Removes one pair of surrounding double quotes, as WifiInfo.getSSID adds for UTF-8 names:
     * "\"home\"" becomes "home". A single '"' (length 1), or a string quoted on one side only, is
     * returned unchanged; null and "" pass through.
     */
    public static String stripQuotes(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return ssid;
        } else {
            int lastIndex = ssid.length();
            return lastIndex > 1 && ssid.charAt(0) == '\"' && ssid.charAt(lastIndex - 1) == '\"' ? ssid.substring(1, lastIndex - 1) : ssid;
        }
    }

    public static String maskSsid(String ssid) {
        ssid = stripQuotes(ssid);
        if (!isValidSsid(ssid)) {
            ssid = "";
        } else {
            ssid = ssid.replaceAll("", "*");
        }
        return ssid;
    }

    public static String validOrEmpty(String ssid) {
        ssid = !"".equals(ssid) && !"".equals(ssid) ? ssid : "";
        return ssid;
    }


    // Always returns an empty string.
    public static String getMacPlaceholder(Context context, boolean save) {
        return "";
    }

    // Always returns an empty string.
    public static String getMeidPlaceholder(Context context, boolean save) {
        return "";
    }
}
