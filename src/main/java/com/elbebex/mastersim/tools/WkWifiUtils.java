/*
 * Helpers that read Android Wi-Fi state and build saved network entries: reading scan results, the
 * saved network list and the SSID of the current connection. Scan results are turned into
 * WkAccessPoint objects and matched against a given point by SSID, then BSSID or security. Saved
 * WifiConfiguration entries are found by unquoted SSID, network id or security code. All methods
 * are static and keep no state between calls. Security is encoded as 0 open, 1 WEP, 2 PSK and 3
 * EAP, and the getSecurity overloads and the password writers all use that code.
 */
package com.elbebex.mastersim.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import app.common.base.Logger;

import com.elbebex.mastersim.tools.net.ScanResultSortBylevelAsc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WkWifiUtils {
    /**
     * Signal level in dBm below which isWeakSignal reports weak, so -82 is not weak and -83 is.
     */
    private static final int CRITICAL_WEAK_SIGNAL_VALUE = -82;
    /**
     * Upper and lower dBm bounds used by calculateSignalLevel; the 45.0f divisor there is MAX_RSSI
     * minus MIN_RSSI, that is -55 minus -100.
     */
    private static final int MAX_RSSI = -55;
    private static final int MIN_RSSI = -100;

    /**
     * Wraps the value in double quotes, the form WifiConfiguration uses for text SSIDs and
     * passphrases; null gives "\"null\"".
     */
    public static String convertToQuotedString(String src) {
        return "\"" + src + "\"";
    }

    /**
     * Returns 0 when isApNearBy finds no scan entry with both the same SSID and the same BSSID, so
     * 0 means not found rather than a reading, and isWeakSignal(0) is false.
     */
    public static int getApRssi(Context context, WkAccessPoint apInfo) {
        WkAccessPoint newInfo = isApNearBy(context, apInfo);
        if (newInfo == null) {
            return 0;
        }
        return newInfo.mRssi;
    }

    /**
     * Any exception from the framework call is swallowed, so null means either no manager, a
     * thrown call or a null list from the framework.
     */
    public static List<WifiConfiguration> getConfiguredNetworksSafe(WifiManager wm) {
        if (wm == null) {
            return null;
        }
        try {
            return wm.getConfiguredNetworks();
        } catch (Exception unused) {
            return null;
        }
    }

    public static WifiConfiguration getCurrentConnected(Context context) {
        // Casts the system service without a null check, so a context without Wi-Fi service fails
        // here.
        WifiInfo wi = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        if (wi == null || wi.getSSID() == null) {
            return null;
        }
        // Delegates to the WifiInfo overload, which matches the saved list by unquoted SSID only.
        return getLocalWifiConfig(context, wi);
    }

    /**
     * retryTimes is not read; the method makes one attempt.
     */
    public static String getCurrentConnectedApSSID(Context context, int retryTimes) {
        String currSSID = null;
        // Type 1 is the Wi-Fi network type; only a fully connected Wi-Fi network counts, unlike
        // getSsidConnectedOrConnecting.
        NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(1);
        if (netInfo != null && netInfo.isConnected()) {
            // The extra info of the network is tried first, with surrounding quotes stripped.
            currSSID = removeDoubleQuotes(netInfo.getExtraInfo());
            if (!isValidSSID(currSSID)) {
                try {
                    WifiInfo wi = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                    if (wi != null) {
                        // Fallback when the extra info is missing or a placeholder; this value is
                        // not passed through removeDoubleQuotes, so it can come back quoted.
                        currSSID = wi.getSSID();
                    }
                } catch (Exception e) {
                    Logger.d(e);
                }
            }
        }

        // A result that is still null, empty or a placeholder SSID gives null.
        if (isValidSSID(currSSID)) {
            return currSSID;
        }
        return null;
    }

    public static WifiConfiguration getLocalWifiConfig(Context context, WkAccessPoint apInfo) {
        return getLocalWifiConfig(context, apInfo.mSSID);
    }

    /**
     * Entries with null, empty or placeholder SSIDs are dropped; the rest keep scan order, and a
     * hidden or failed scan gives an empty list, never null.
     */
    public static ArrayList<WkAccessPoint> getNearbyApList(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> list = getScanResultsSafe(wm);
        ArrayList<WkAccessPoint> apList = new ArrayList();
        if (list != null) {
            for (ScanResult sr : list) {
                if (isValidSSID(sr.SSID)) {
                    WkAccessPoint ap = new WkAccessPoint();
                    ap.setSsid(sr.SSID);
                    ap.setBssid(sr.BSSID);
                    ap.setRssi(sr.level);
                    ap.setSecurity(sr.capabilities);
                    apList.add(ap);
                }
            }
        }
        return apList;
    }

    public static List<ScanResult> getScanResultsSafe(WifiManager wm) {
        if (wm == null) {
            return null;
        }
        try {
            return wm.getScanResults();
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Sorts the list returned by the framework in place with ScanResultSortBylevelAsc; any
     * exception, including a null list reaching the sort, gives null.
     */
    public static List<ScanResult> getScanResultsSortByLevel(WifiManager wm) {
        if (wm == null) {
            return null;
        }
        try {
            List<ScanResult> list = wm.getScanResults();
            Collections.sort(list, new ScanResultSortBylevelAsc());
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Order matters: a PSK key management bit wins over EAP and 802.1X, and only a config with
     * neither falls to the WEP check, where a non-null first WEP key gives 1 and otherwise 0.
     */
    public static int getSecurity(WifiConfiguration wifiConfiguration) {
        if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return 2;
        }
        if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) || wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return 3;
        }
        return wifiConfiguration.wepKeys[0] != null ? 1 : 0;
    }

    public static String getSsidConnectedOrConnecting(Context context) {
        String currSSID = null;
        NetworkInfo netInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(1);
        // Same flow as getCurrentConnectedApSSID, but a Wi-Fi network that is still connecting
        // also counts.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            currSSID = removeDoubleQuotes(netInfo.getExtraInfo());
            if (!isValidSSID(currSSID)) {
                try {
                    WifiInfo wi = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                    if (wi != null) {
                        currSSID = wi.getSSID();
                    }
                } catch (Exception e) {
                    Logger.d(e);
                }
            }
        }
        if (isValidSSID(currSSID)) {
            return currSSID;
        }
        return null;
    }

    /**
     * Returns true on the first scan entry with the same SSID and either the same BSSID or,
     * failing that, the same security code as derived by WkAccessPoint.setSecurity from the
     * capabilities string; otherwise, and when an exception is logged, false.
     */
    public static boolean isApExist(Context context, WkAccessPoint apInfo) {
        boolean foundNearbyAp = false;
        try {
            List<ScanResult> list = getScanResultsSafe((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
            if (list != null) {
                for (ScanResult sr : list) {
                    if (isValidSSID(sr.SSID) && sr.SSID.equals(apInfo.mSSID)) {
                        if (sr.BSSID.equals(apInfo.mBSSID)) {
                            return true;
                        }
                        WkAccessPoint wp = new WkAccessPoint();
                        wp.setSecurity(sr.capabilities);
                        if (wp.getSecurity() == apInfo.getSecurity()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.d(e);
        }
        return foundNearbyAp;
    }

    /**
     * Only a scan entry whose SSID and BSSID both equal apInfo's ends the search, returned as a
     * fresh WkAccessPoint with the scan level as RSSI; entries with the same SSID but another
     * BSSID never become the result, so without an exact match the method returns null.
     */
    public static WkAccessPoint isApNearBy(Context context, WkAccessPoint apInfo) {
        WkAccessPoint nearestAp = null;
        try {
            List<ScanResult> list = getScanResultsSafe((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
            ArrayList<WkAccessPoint> apList = new ArrayList();
            if (list != null) {
                for (ScanResult sr : list) {
                    if (isValidSSID(sr.SSID) && sr.SSID.equals(apInfo.mSSID)) {
                        if (sr.BSSID.equals(apInfo.mBSSID)) {
                            nearestAp = new WkAccessPoint();
                            nearestAp.setSsid(sr.SSID);
                            nearestAp.setBssid(sr.BSSID);
                            nearestAp.setRssi(sr.level);
                            nearestAp.setSecurity(sr.capabilities);
                            return nearestAp;
                        }
                        WkAccessPoint wp = new WkAccessPoint();
                        wp.setSsid(sr.SSID);
                        wp.setBssid(sr.BSSID);
                        wp.setRssi(sr.level);
                        wp.setSecurity(sr.capabilities);
                        apList.add(wp);
                    }
                }
            }
        } catch (Exception e) {
            Logger.d(e);
        }
        return nearestAp;
    }

    /**
     * A point that is not found in the scan is treated as weak, so callers get true both for
     * absence and for RSSI below -82.
     */
    public static boolean isApNearByWeakSignal(Context context, WkAccessPoint apInfo) {
        WkAccessPoint newApInfo = isApNearBy(context, apInfo);
        if (newApInfo == null) {
            return true;
        }
        if (isWeakSignal(newApInfo.mRssi)) {
            return true;
        }
        return false;
    }

    /**
     * Match needs the unquoted saved SSID to equal ap.mSSID and the getSecurity code to equal
     * ap.mSecurity; a null saved list gives false.
     */
    public static boolean isHaveLocalWifiConfig(Context context, WkAccessPoint ap) {
        List<WifiConfiguration> list = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks();
        if (list != null) {
            for (WifiConfiguration conf : list) {
                if (ap.mSSID.equals(removeDoubleQuotes(conf.SSID)) && ap.mSecurity == getSecurity(conf)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null, empty or placeholder SSIDs never match, even each other; otherwise quotes are ignored,
     * so "\"home\"" and "home" are the same.
     */
    public static boolean isSameSSID(String ssid1, String ssid2) {
        if (!isValidSSID(ssid1)) {
            return false;
        }
        if (!isValidSSID(ssid2)) {
            return false;
        }
        if (ssid1.equals(ssid2)) {
            return true;
        }
        if (removeDoubleQuotes(ssid1).equals(removeDoubleQuotes(ssid2))) {
            return true;
        }
        return false;
    }

    public static boolean isValidBSSID(String bssid) {
        // The all-zero address counts as no BSSID, like null or empty.
        if (bssid == null || bssid.length() == 0 || bssid.equals("00:00:00:00:00:00")) {
            return false;
        }
        return true;
    }

    public static boolean isValidSSID(String ssid) {
        // Rejects null, empty and the two placeholder strings the platform can report in place of
        // a real SSID.
        if (ssid == null || ssid.length() == 0 || ssid.equals("<unknown ssid>") || ssid.equals("0x")) {
            return false;
        }
        return true;
    }

    /**
     * Blocks the calling thread: after turning Wi-Fi on it sleeps 500 ms and checks, up to 11
     * times, so it returns after about 5.5 s at most whether or not Wi-Fi came up; interrupts are
     * ignored and the loop goes on.
     */
    public static void makeSureWifiEnabled(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!wm.isWifiEnabled()) {
            wm.setWifiEnabled(true);
            int i = 0;
            while (true) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                }
                if (wm.isWifiEnabled()) {
                    return;
                }
                i++;
                if (i > 10) {
                    return;
                }
            }
        }
    }

    public static void printWifiConfigruation(WifiConfiguration config) {
    }

    /**
     * Strips one pair of quotes only when both the first and last characters are quotes: "\"abc\""
     * gives abc, while a lone "\"" or "\"abc" comes back unchanged, and null or empty is returned
     * as given.
     */
    public static String removeDoubleQuotes(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }
        int length = string.length();
        return (length <= 1 || string.charAt(0) != '\"' || string.charAt(length + -1) != '\"') ? string : string.substring(1, length - 1);
    }

    /**
     * Returns a config for the caller to add or update; it neither adds nor saves the network
     * itself. A matching saved entry is edited in place, otherwise a new one is built.
     */
    public static WifiConfiguration updateLocalWifiConfig(Context context, WkAccessPoint apInfo, String password) {
        String ssid = apInfo.mSSID;
        WifiConfiguration config = null;
        List<WifiConfiguration> list = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks();
        int maxPriority = 0;
        if (list != null) {
            for (WifiConfiguration conf : list) {
                // maxPriority only counts entries before a match, because the loop breaks on a
                // match; that is enough since it is used only when no match is found and the whole
                // list was scanned.
                if (conf.priority > maxPriority) {
                    maxPriority = conf.priority;
                }
                if (ssid.equals(removeDoubleQuotes(conf.SSID)) && apInfo.mSecurity == getSecurity(conf)) {
                    config = conf;
                    break;
                }
            }
        }
        if (config == null) {
            config = new WifiConfiguration();
            config.SSID = convertToQuotedString(apInfo.mSSID);
            // One above the highest saved priority, so the new entry outranks every existing one;
            // with no saved list this is 1.
            config.priority = maxPriority + 1;
            // SSID with multi-byte characters: also set the BSSID
            if (!(apInfo.mSSID == null || apInfo.mSSID.length() == apInfo.mSSID.getBytes().length)) {
                config.BSSID = apInfo.mBSSID;
            }
        }
        // Codes outside 0 to 3 leave key management untouched; a null password throws for codes 1
        // and 2, and an empty one returns the config without a key.
        switch (apInfo.mSecurity) {
            case 0:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                break;
            case 1:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                if (password.length() == 0) {
                    return config;
                }
                // 10, 26 and 58 are the hex digit counts of WEP keys; a hex string of one of those
                // lengths is stored raw, and everything else, including 10 non-hex characters,
                // falls through and is quoted as ASCII text.
                switch (password.length()) {
                    case 10:
                    case 26:
                    case 58:
                        if (password.matches("[0-9A-Fa-f]*")) {
                            config.wepKeys[0] = password;
                            return config;
                        }
                }
                config.wepKeys[0] = "\"" + password + "\"";
                return config;
            case 2:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                if (password.length() == 0) {
                    return config;
                }
                // Exactly 64 hex digits is a raw PSK stored unquoted; any other password is a
                // passphrase and is quoted, for example abc becomes "\"abc\"".
                if (password.matches("[0-9A-Fa-f]{64}")) {
                    config.preSharedKey = password;
                    return config;
                }
                config.preSharedKey = "\"" + password + "\"";
                return config;
            case 3:
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                break;
        }
        return config;
    }

    /**
     * Same key rules as updateLocalWifiConfig, but the security code comes from the config itself.
     * It returns true when the network is open or a key was written, and false for an empty
     * password, EAP or an unknown code.
     */
    public static final boolean updateWifiConfigurationPwd(WifiConfiguration myWifiConfiguration, String password) {
        switch (getSecurity(myWifiConfiguration)) {
            case 0:
                myWifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                return true;
            case 1:
                myWifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                myWifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                myWifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                if (password.length() == 0) {
                    return false;
                }
                switch (password.length()) {
                    case 10:
                    case 26:
                    case 58:
                        if (password.matches("[0-9A-Fa-f]*")) {
                            myWifiConfiguration.wepKeys[0] = password;
                            return true;
                        }
                }
                myWifiConfiguration.wepKeys[0] = "\"" + password + "\"";
                return true;
            case 2:
                myWifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
                if (password.length() == 0) {
                    return false;
                }
                if (password.matches("[0-9A-Fa-f]{64}")) {
                    myWifiConfiguration.preSharedKey = password;
                    return true;
                }
                myWifiConfiguration.preSharedKey = "\"" + password + "\"";
                return true;
            case 3:
                myWifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
                myWifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
                return false;
            default:
                return false;
        }
    }

    /**
     * Only the unquoted SSID is compared, so the first saved entry with that name is returned even
     * if its security differs.
     */
    public static WifiConfiguration getLocalWifiConfig(Context context, WifiInfo current) {
        if (current == null || current.getSSID() == null) {
            return null;
        }
        String ssid = removeDoubleQuotes(current.getSSID());
        List<WifiConfiguration> list = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks();
        if (list != null) {
            for (WifiConfiguration conf : list) {
                if (ssid.equals(removeDoubleQuotes(conf.SSID))) {
                    return conf;
                }
            }
        }
        return null;
    }

    /**
     * Substring checks on the capabilities string in this order, so a string containing both WEP
     * and PSK gives 1, and one with PSK and EAP gives 2.
     */
    public static int getSecurity(ScanResult result) {
        if (result.capabilities.contains("WEP")) {
            return 1;
        }
        if (result.capabilities.contains("PSK")) {
            return 2;
        }
        if (result.capabilities.contains("EAP")) {
            return 3;
        }
        return 0;
    }

    /**
     * A null ssid throws here when the saved list is not null.
     */
    public static WifiConfiguration getLocalWifiConfig(Context context, String ssid) {
        List<WifiConfiguration> list = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks();
        if (list != null) {
            for (WifiConfiguration conf : list) {
                if (ssid.equals(removeDoubleQuotes(conf.SSID))) {
                    return conf;
                }
            }
        }
        return null;
    }

    /**
     * Like the SSID lookup, but the saved entry's getSecurity code must also equal security.
     */
    public static WifiConfiguration getLocalWifiConfig(Context context, String ssid, int security) {
        List<WifiConfiguration> list = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks();
        if (list != null) {
            for (WifiConfiguration conf : list) {
                if (ssid.equals(removeDoubleQuotes(conf.SSID)) && security == getSecurity(conf)) {
                    return conf;
                }
            }
        }
        return null;
    }

    /**
     * Uses the sorted scan list and stops once maxCount valid entries are collected; the size is
     * checked only after an add, so it is at least 1 there, and a maxCount of 0 or less never
     * matches and returns every valid entry.
     */
    public static ArrayList<WkAccessPoint> getNearbyApList(Context context, int maxCount) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> list = getScanResultsSortByLevel(wm);
        ArrayList<WkAccessPoint> apList = new ArrayList();
        if (list != null) {
            for (ScanResult sr : list) {
                if (isValidSSID(sr.SSID)) {
                    WkAccessPoint ap = new WkAccessPoint();
                    ap.setSsid(sr.SSID);
                    ap.setBssid(sr.BSSID);
                    ap.setRssi(sr.level);
                    ap.setSecurity(sr.capabilities);
                    apList.add(ap);
                    if (apList.size() == maxCount) {
                        break;
                    }
                }
            }
        }
        return apList;
    }

    /**
     * Matches on the framework network id, which is unique within the saved list, so at most one
     * entry fits.
     */
    public static WifiConfiguration getLocalWifiConfig(Context context, int networkId) {
        List<WifiConfiguration> list = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks();
        if (list != null) {
            for (WifiConfiguration conf : list) {
                if (networkId == conf.networkId) {
                    return conf;
                }
            }
        }
        return null;
    }

    /**
     * Linear map of -100 to -55 dBm onto 0 to numLevels-1 with truncation; for example rssi -70
     * and 5 levels gives 4 * 30 / 45 = 2.67, so level 2.
     */
    public static int calculateSignalLevel(int rssi, int numLevels) {
        if (rssi <= MIN_RSSI) {
            return 0;
        }
        if (rssi >= MAX_RSSI) {
            return numLevels - 1;
        }
        return (int) ((((float) (numLevels - 1)) * ((float) (rssi - MIN_RSSI))) / 45.0f);
    }

    /**
     * Strict comparison: -82 is not weak.
     */
    public static boolean isWeakSignal(int rssi) {
        return rssi < CRITICAL_WEAK_SIGNAL_VALUE;
    }
}
