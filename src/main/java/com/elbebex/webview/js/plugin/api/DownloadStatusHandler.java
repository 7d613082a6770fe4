package com.elbebex.webview.js.plugin.api;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import com.elbebex.webview.WkWebView;

import org.json.JSONObject;

/** Download state by download id, and downloads booked to run once on Wi-Fi. */
public class DownloadStatusHandler {

    /** "pending", "running", "paused", "successful", "failed", or "" when the id is unknown. */
    public String getDownloadStatus(WkWebView webView, String source) {
        Cursor cursor = AppStoreManager.manager(webView).query(new DownloadManager.Query().setFilterById(Long.parseLong(source)));
        if (cursor == null) {
            return "";
        }
        try {
            if (!cursor.moveToFirst()) {
                return "";
            }
            switch (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                case DownloadManager.STATUS_PENDING:
                    return "pending";
                case DownloadManager.STATUS_RUNNING:
                    return "running";
                case DownloadManager.STATUS_PAUSED:
                    return "paused";
                case DownloadManager.STATUS_SUCCESSFUL:
                    return "successful";
                default:
                    return "failed";
            }
        } finally {
            cursor.close();
        }
    }

    /** Books the download of {"url", "title"} for when the device is on Wi-Fi. */
    public void appointmentDownload(WkWebView webView, String json) {
        try {
            JSONObject params = new JSONObject(json);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(params.getString("url")));
            request.setTitle(params.optString("title"));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            AppStoreManager.manager(webView).enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
