package com.elbebex.conn.sdk.core.model;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Wi-Fi access point: SSID, BSSID, security class (0 open, 1 WEP, 2 PSK, 3 EAP), capabilities
 * and signal level. Two points are equal when SSID and BSSID match.
 */
public class WkAccessPoint implements Parcelable {
    public String mSSID;
    public String mBSSID;
    public int mSecurity;
    public String mCapabilities;
    public int mRssi;

    public WkAccessPoint() {
    }

    public WkAccessPoint(String ssid, String bssid) {
        mSSID = ssid;
        mBSSID = bssid;
    }

    public WkAccessPoint(WkAccessPoint ap) {
        mSSID = ap.mSSID;
        mBSSID = ap.mBSSID;
        mSecurity = ap.mSecurity;
        mCapabilities = ap.mCapabilities;
        mRssi = ap.mRssi;
    }

    public WkAccessPoint(ScanResult scan) {
        mSSID = scan.SSID;
        mBSSID = scan.BSSID;
        mRssi = scan.level;
        setSecurity(scan.capabilities);
    }

    public WkAccessPoint(WifiConfiguration config) {
        mSSID = stripQuotes(config.SSID);
        mBSSID = config.BSSID;
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            mSecurity = 2;
        } else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            mSecurity = 3;
        } else if (config.wepKeys[0] != null) {
            mSecurity = 1;
        } else {
            mSecurity = 0;
        }
    }

    protected WkAccessPoint(Parcel in) {
        mSSID = in.readString();
        mBSSID = in.readString();
        mSecurity = in.readInt();
        mCapabilities = in.readString();
        mRssi = in.readInt();
    }

    private static String stripQuotes(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public String getSSID() {
        return mSSID;
    }

    public String getBSSID() {
        return mBSSID;
    }

    public int getSecurity() {
        return mSecurity;
    }

    public int getRssi() {
        return mRssi;
    }

    /**
     * Security class from a scan's capabilities string.
     */
    public void setSecurity(String capabilities) {
        mCapabilities = capabilities;
        if (capabilities == null) {
            mSecurity = 0;
        } else if (capabilities.contains("WEP")) {
            mSecurity = 1;
        } else if (capabilities.contains("PSK") || capabilities.contains("SAE")) {
            mSecurity = 2;
        } else if (capabilities.contains("EAP")) {
            mSecurity = 3;
        } else {
            mSecurity = 0;
        }
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("ssid", mSSID);
            json.put("bssid", mBSSID);
            json.put("security", mSecurity);
            json.put("rssi", mRssi);
        } catch (JSONException e) {
            // put only fails for non-finite numbers
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WkAccessPoint)) {
            return false;
        }
        WkAccessPoint other = (WkAccessPoint) o;
        return (mSSID == null ? other.mSSID == null : mSSID.equals(other.mSSID))
                && (mBSSID == null ? other.mBSSID == null : mBSSID.equals(other.mBSSID));
    }

    @Override
    public int hashCode() {
        return (mSSID == null ? 0 : mSSID.hashCode()) * 31 + (mBSSID == null ? 0 : mBSSID.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSSID);
        dest.writeString(mBSSID);
        dest.writeInt(mSecurity);
        dest.writeString(mCapabilities);
        dest.writeInt(mRssi);
    }

    public static final Creator<WkAccessPoint> CREATOR = new Creator<WkAccessPoint>() {
        @Override
        public WkAccessPoint createFromParcel(Parcel in) {
            return new WkAccessPoint(in);
        }

        @Override
        public WkAccessPoint[] newArray(int size) {
            return new WkAccessPoint[size];
        }
    };
}
