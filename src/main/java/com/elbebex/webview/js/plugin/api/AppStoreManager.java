package com.elbebex.webview.js.plugin.api;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.elbebex.webview.WkWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** App store and app downloads for pages, through the store app and the system DownloadManager. */
public class AppStoreManager {

    public interface DownloadCallback {
        void onResult(long id);
    }

    public void openAppStore(WkWebView webView) {
        start(webView.getContext(), Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MARKET));
    }

    public void openAppDetail(WkWebView webView, Map<String, Object> params) {
        start(webView.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + params.get("packageName"))));
    }

    /** For each package asked ("packageName", one or a list): whether it is installed and its version. */
    public List<Object> readAppStatus(WkWebView webView, Map<String, Object> params) {
        List<Object> packages = new ArrayList<Object>();
        Object asked = params.get("packageName");
        if (asked instanceof List) {
            packages.addAll((List<?>) asked);
        } else if (asked != null) {
            packages.add(asked);
        }
        List<Object> result = new ArrayList<Object>();
        for (Object pkg : packages) {
            Map<String, Object> status = new HashMap<String, Object>();
            status.put("packageName", pkg);
            try {
                PackageInfo info = webView.getContext().getPackageManager().getPackageInfo(String.valueOf(pkg), 0);
                status.put("installed", true);
                status.put("versionCode", info.versionCode);
            } catch (Exception e) {
                status.put("installed", false);
            }
            result.add(status);
        }
        return result;
    }

    public void downloadApp(WkWebView webView, Map<String, Object> params, DownloadCallback callback) {
        Object url = params.get("url");
        if (url == null || TextUtils.isEmpty(url.toString())) {
            throw new IllegalArgumentException("no url");
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url.toString()));
        if (params.get("title") != null) {
            request.setTitle(params.get("title").toString());
        }
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        callback.onResult(manager(webView).enqueue(request));
    }

    /** The platform DownloadManager offers no pause; the caller logs the error. */
    public void pauseDownload(WkWebView webView, Map<String, Object> params) {
        throw new UnsupportedOperationException("pause is not offered by the system download manager");
    }

    /** The platform DownloadManager offers no resume; the caller logs the error. */
    public void resumeDownload(WkWebView webView, Map<String, Object> params) {
        throw new UnsupportedOperationException("resume is not offered by the system download manager");
    }

    public void removeDownload(WkWebView webView, Map<String, Object> params) {
        manager(webView).remove(downloadId(params));
    }

    public void installApp(WkWebView webView, Map<String, Object> params) {
        Uri uri = manager(webView).getUriForDownloadedFile(downloadId(params));
        if (uri == null) {
            throw new IllegalStateException("download not finished");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(webView.getContext(), intent);
    }

    public void openApp(WkWebView webView, Map<String, Object> params) {
        Intent intent = webView.getContext().getPackageManager().getLaunchIntentForPackage(String.valueOf(params.get("packageName")));
        if (intent == null) {
            throw new IllegalStateException("app not installed: " + params.get("packageName"));
        }
        start(webView.getContext(), intent);
    }

    static long downloadId(Map<String, Object> params) {
        return Long.parseLong(String.valueOf(params.get("id")));
    }

    static DownloadManager manager(WkWebView webView) {
        return (DownloadManager) webView.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
