package com.elbebex.webview.js.plugin.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elbebex.webview.WkWebView;

import java.util.HashMap;
import java.util.Map;

/** The current connection for pages: {"type": "wifi" | "mobile" | "other" | "none"}. */
public class NetworkStatusProvider {

    public interface Callback {
        void onResult(Object result);
    }

    public void getNetworkStatus(WkWebView webView, Callback callback) {
        ConnectivityManager cm = (ConnectivityManager) webView.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        String type = "none";
        if (info != null && info.isConnected()) {
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
                    : info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
        }
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("type", type);
        callback.onResult(result);
    }
}
