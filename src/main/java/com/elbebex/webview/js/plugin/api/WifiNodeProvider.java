package com.elbebex.webview.js.plugin.api;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.elbebex.webview.WkWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Wi-Fi networks of the last scan for pages: a list of {"ssid", "bssid", "level"}. */
public class WifiNodeProvider {

    public interface Callback {
        void onResult(Object result);
    }

    public void getWifiNodes(WkWebView webView, Callback callback) {
        WifiManager wm = (WifiManager) webView.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<Object> nodes = new ArrayList<Object>();
        try {
            List<ScanResult> results = wm != null ? wm.getScanResults() : null;
            if (results != null) {
                for (ScanResult result : results) {
                    Map<String, Object> node = new HashMap<String, Object>();
                    node.put("ssid", result.SSID);
                    node.put("bssid", result.BSSID);
                    node.put("level", result.level);
                    nodes.add(node);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        callback.onResult(nodes);
    }
}
