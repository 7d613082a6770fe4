package com.elbebex.webview.js.plugin.api;

import android.content.pm.PackageManager;

import com.elbebex.webview.WkWebView;

public class AppInstallChecker {

    public boolean isAppInstalled(WkWebView webView, String packageName) {
        try {
            webView.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
