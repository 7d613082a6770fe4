package com.elbebex.webview.js.plugin.api;

import com.elbebex.webview.WkWebView;
import com.raltarel.core.analytics.BLData;

import org.json.JSONObject;

/** A page's trace: the event goes to the app's analytics with its data (JSON, else as "data"). */
public class AnalyticsTracker {

    public void trace(WkWebView webView, String type, String data) {
        JSONObject extra;
        try {
            extra = new JSONObject(data);
        } catch (Exception e) {
            extra = new JSONObject();
            try {
                extra.put("data", data);
            } catch (Exception ignored) {
            }
        }
        BLData.onEvent(type, extra);
    }
}
