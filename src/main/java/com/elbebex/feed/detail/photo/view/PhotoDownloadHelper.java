package com.elbebex.feed.detail.photo.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.common.handler.AppContext;
import com.belvodor.util.JsBridge;
import com.raltarel.core.analytics.BLData;

import java.util.HashMap;
import java.util.Map;

/** What happens when an app advertised on a photo page finished downloading, or got installed. */
public class PhotoDownloadHelper {

    /** Opens the installer for the downloaded package. */
    public static void onDownloadComplete(String md5, String localUri) {
        Context context = AppContext.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(localUri), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        JsBridge.startActivity(context, intent);
        Map<String, String> params = new HashMap<String, String>();
        params.put("md5", md5);
        BLData.onEvent("photo_ad_downloaded", params);
    }

    public static void onPackageInstalled(String packageName) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("package", packageName);
        BLData.onEvent("photo_ad_installed", params);
    }
}
