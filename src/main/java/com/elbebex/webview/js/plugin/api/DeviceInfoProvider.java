package com.elbebex.webview.js.plugin.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.elbebex.webview.WkWebView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Device and app facts for pages. */
public class DeviceInfoProvider {

    public Object getDeviceBasicInfo(WkWebView webView) {
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("os", "android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        info.put("lang", Locale.getDefault().getLanguage());
        return info;
    }

    public Object getDeviceInfo(WkWebView webView) {
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) getDeviceBasicInfo(webView);
        Context context = webView.getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("screenWidth", metrics.widthPixels);
        info.put("screenHeight", metrics.heightPixels);
        info.put("packageName", context.getPackageName());
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("versionName", pi.versionName);
            info.put("versionCode", pi.versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
