package com.zennora.open.sec.info;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The host app's version, as stored with each collected record.
 */
public class AppInfo {

    private PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable t) {
            return null;
        }
    }

    public int getVersionCode(Context context) {
        PackageInfo pi = packageInfo(context);
        return pi == null ? -1 : pi.versionCode;
    }

    public String getVersionName(Context context) {
        PackageInfo pi = packageInfo(context);
        return pi == null ? "" : pi.versionName;
    }
}
