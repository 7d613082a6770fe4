package com.elbebex.mastersim.tools;

/**
 * A nearby Wi-Fi access point as the app's Wi-Fi tools fill it from a scan: the Wi-Fi SDK's
 * access point with setters for the scanned name, address and signal.
 */
public class WkAccessPoint extends com.elbebex.conn.sdk.core.model.WkAccessPoint {

    public void setSsid(String ssid) {
        mSSID = ssid;
    }

    public void setBssid(String bssid) {
        mBSSID = bssid;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }
}
