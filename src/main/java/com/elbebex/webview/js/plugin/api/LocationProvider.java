package com.elbebex.webview.js.plugin.api;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.elbebex.webview.WkWebView;

import java.util.HashMap;
import java.util.Map;

/** The last known position for pages: {"lat", "lon", "accuracy", "time"}. */
public class LocationProvider {

    public interface Callback {
        void onResult(Object result);

        void onError(Object error);
    }

    public void getLocation(WkWebView webView, Callback callback) {
        LocationManager lm = (LocationManager) webView.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            callback.onError("no location permission");
            return;
        }
        if (best == null) {
            callback.onError("no location");
            return;
        }
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("lat", best.getLatitude());
        result.put("lon", best.getLongitude());
        result.put("accuracy", best.getAccuracy());
        result.put("time", best.getTime());
        callback.onResult(result);
    }
}
