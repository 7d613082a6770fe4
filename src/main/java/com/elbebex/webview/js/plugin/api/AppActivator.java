package com.elbebex.webview.js.plugin.api;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.elbebex.webview.WkWebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Starting an installed app, and its state: {"packageName", "installed", "versionCode"}. */
public class AppActivator {

    public interface Callback {
        void onResult(Object params);
    }

    public void activateApp(WkWebView webView, String arg) {
        Intent intent = webView.getContext().getPackageManager().getLaunchIntentForPackage(packageName(arg));
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webView.getContext().startActivity(intent);
        }
    }

    public void getAppStatus(WkWebView webView, String data, Callback callback) {
        String pkg = packageName(data);
        Map<String, Object> status = new HashMap<String, Object>();
        status.put("packageName", pkg);
        try {
            PackageInfo info = webView.getContext().getPackageManager().getPackageInfo(pkg, 0);
            status.put("installed", true);
            status.put("versionCode", info.versionCode);
        } catch (Exception e) {
            status.put("installed", false);
        }
        callback.onResult(status);
    }

    /** The argument is {"packageName": ...} or the package name itself. */
    private static String packageName(String arg) {
        try {
            return new JSONObject(arg).optString("packageName", arg);
        } catch (Exception e) {
            return arg;
        }
    }
}
