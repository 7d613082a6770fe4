/*
 * Adds the current network type to the upload fields. When asked, and the device is on Wi-Fi, it
 * also adds the SSID and BSSID of the current access point. getNetworkType reduces connectivity
 * state to a short code, and getMobileNetwork maps a mobile subtype to a generation. WkAccessPoint
 * merges the live Wi-Fi connection with the matching saved Wi-Fi configuration.
 */
package com.zennora.open.dcupload.process;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.UploadProcess;

import java.util.List;

/**
 * 网络信息
 */
public class NetworkInfoAdder implements UploadProcess {
  /**
   * The codes stored under netModel are "w" for Wi-Fi, "2g", "3g" or "4g" for known mobile
   * subtypes, "xg" for other mobile subtypes and "x" when the type is unknown.
   */
  private static final String NETWORK_WIFI = "w";
  private static final String NETWORK_X_G = "xg";
  private static final String NETMODEL = "netModel";
  private static final String CAPBSSID = "capBssid";
  private static final String CAPSSID = "capSsid";
  private static final String NETWORK_UNKNOWN = "x";
  private static final String NETWORK_2_G = "2g";
  private static final String NETWORK_3_G = "3g";
  private static final String NETWORK_4_G = "4g";

  @Override
  public UploadModel process(UploadModel model, UploadConfig config) {
    Context context = config.context;
    boolean needWifiInfo = config.needWifiInfo;
    String net = getNetworkType(context);
    model.map.put(NETMODEL, net);
    // Access point fields need both the flag and the "w" code, and a null from getCurrentAp leaves
    // both keys out. capBssid may still be null, which BytesAdder sends as empty.
    if (needWifiInfo && NETWORK_WIFI.equals(net)) {
      WkAccessPoint wi = WkAccessPoint.getCurrentAp(context);
      if (wi != null) {
        model.map.put(CAPBSSID, wi.mBSSID);
        model.map.put(CAPSSID, wi.mSSID);
      }
    }
    return model;
  }

  /**
   * Snapshot of the current access point. mSecurity holds one of the SECURITY_ constants and is
   * read only to decide whether the snapshot is empty.
   */
  static class WkAccessPoint {
    private static final int SECURITY_NONE = 0;
    private static final int SECURITY_WEP = 1;
    private static final int SECURITY_PSK = 2;
    private static final int SECURITY_EAP = 3;

    String mSSID;
    String mBSSID;
    int mSecurity;

    /**
     * Returns null when connection info can't be read, or when SSID and BSSID both end up empty
     * with SECURITY_NONE.
     */
    static WkAccessPoint getCurrentAp(Context context) {
      WkAccessPoint ap = new WkAccessPoint();
      WifiManager wifiManager = (WifiManager) context.getApplicationContext().
              getSystemService(Context.WIFI_SERVICE);
      WifiInfo wifiinfo;
      try {
        wifiinfo = wifiManager.getConnectionInfo();
      } catch (Exception e) {
        WKLog.e(e);
        wifiinfo = null;
      }
      if (wifiinfo == null) {
        return null;
      }
      String mSSID = wifiinfo.getSSID();
      String mBSSID = "";
      int mSecurity = SECURITY_NONE;
      // SSID, BSSID and security come from the saved configuration with a matching SSID. With no
      // match the SSID is blanked, so an unsaved network reports only a BSSID.
      WifiConfiguration config = mSSID != null ? getLocalWifiConfig(context, wifiinfo) : null;
      if (config != null) {
        mSSID = removeDoubleQuotes(config.SSID);
        mBSSID = config.BSSID;
        mSecurity = getSecurity(config);
      } else {
        mSSID = "";
      }

      // fall back to the connection's BSSID when the saved config has no valid one
      if (!isValidBSSID(mBSSID)) {
        // The live BSSID replaces the saved one only while the Wi-Fi network is connected.
        // Otherwise mBSSID keeps the saved value, which may be null or empty.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected()) {
          mBSSID = wifiinfo.getBSSID();
        }
      }

      ap.mSSID = mSSID;
      ap.mBSSID = mBSSID;
      ap.mSecurity = mSecurity;

      if (TextUtils.isEmpty(mSSID) && TextUtils.isEmpty(mBSSID) && mSecurity == SECURITY_NONE) {
        return null;
      }
      return ap;
    }

    /**
     * Compares SSIDs with enclosing quotes removed on both sides and returns the first match. A
     * null list or any exception from the Wi-Fi service yields null.
     */
    private static WifiConfiguration getLocalWifiConfig(Context context, WifiInfo wifiinfo) {
      if (wifiinfo == null || wifiinfo.getSSID() == null) {
        return null;
      }
      try {
        String ssid = wifiinfo.getSSID();
        ssid = removeDoubleQuotes(ssid);
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
          for (WifiConfiguration config : configs) {
            String configSSID = removeDoubleQuotes(config.SSID);
            if (ssid.equals(configSSID)) {
              return config;
            }
          }
        }
      } catch (Exception e) {
        WKLog.e(e);
      }
      return null;
    }

    /**
     * Checks run in order, so a configuration allowing both WPA_PSK and WPA_EAP counts as PSK. WEP
     * applies only when neither WPA mode is allowed and the first WEP key is set.
     */
    private static int getSecurity(WifiConfiguration config) {
      if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
        return SECURITY_PSK;
      }
      if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
              || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
        return SECURITY_EAP;
      }
      return (config.wepKeys[0] != null) ? SECURITY_WEP : SECURITY_NONE;
    }

    private static boolean isValidBSSID(String bssid) {
      // An all-zero address is treated like a missing one.
      return bssid != null && bssid.length() != 0 && !bssid.equals("00:00:00:00:00:00");
    }

    /**
     * Strips one pair of enclosing quotes, so "\"Home\"" becomes "Home". A lone quote, null and
     * empty strings come back unchanged.
     */
    private static String removeDoubleQuotes(String string) {
      if (TextUtils.isEmpty(string)) {
        return string;
      }
      int length = string.length();
      if ((length > 1) && (string.charAt(0) == '"') && (string.charAt(length - 1) ==
              '"')) {
        return string.substring(1, length - 1);
      }
      return string;
    }
  }

  /**
   * Subtypes not listed here, including unknown ones, map to "xg".
   */
  private static String getMobileNetwork(int type) {
    String net = NETWORK_X_G;
    switch (type) {
      case TelephonyManager.NETWORK_TYPE_GPRS:
      case TelephonyManager.NETWORK_TYPE_EDGE:
      case TelephonyManager.NETWORK_TYPE_CDMA:
      case TelephonyManager.NETWORK_TYPE_1xRTT:
      case TelephonyManager.NETWORK_TYPE_IDEN: {
        net = NETWORK_2_G;
        break;
      }
      case TelephonyManager.NETWORK_TYPE_UMTS:
      case TelephonyManager.NETWORK_TYPE_EVDO_0:
      case TelephonyManager.NETWORK_TYPE_EVDO_A:
      case TelephonyManager.NETWORK_TYPE_HSDPA:
      case TelephonyManager.NETWORK_TYPE_HSUPA:
      case TelephonyManager.NETWORK_TYPE_HSPA:
      case TelephonyManager.NETWORK_TYPE_EVDO_B:
      case TelephonyManager.NETWORK_TYPE_EHRPD:
      case TelephonyManager.NETWORK_TYPE_HSPAP: {
        net = NETWORK_3_G;
        break;
      }
      case TelephonyManager.NETWORK_TYPE_LTE:
        net = NETWORK_4_G;
        break;
      default: {
        break;
      }
    }
    return net;
  }

  /**
   * A null context, missing ACCESS_NETWORK_STATE permission, no connected active network or any
   * thrown error all give "x". A connected type other than Wi-Fi or mobile is reported as its
   * ConnectivityManager type number in decimal text.
   */
  private static String getNetworkType(Context context) {
    if (context == null) {
      return NETWORK_UNKNOWN;
    }
    try {
      PackageManager pm = context.getPackageManager();
      int permission = pm.checkPermission(
              "android.permission.ACCESS_NETWORK_STATE",
              context.getPackageName());
      if (permission != PackageManager.PERMISSION_GRANTED) {
        return NETWORK_UNKNOWN;
      }
      ConnectivityManager connectivity = (ConnectivityManager) context
              .getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo info = connectivity.getActiveNetworkInfo();
      if (info == null) {
        return NETWORK_UNKNOWN;
      }
      if (!info.isConnected()) {
        return NETWORK_UNKNOWN;
      } else {
        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
          return NETWORK_WIFI;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
          return getMobileNetwork(info.getSubtype());
        } else {
          return "" + nType;
        }
      }
    } catch (Throwable t) {
      return NETWORK_UNKNOWN;
    }
  }
}
