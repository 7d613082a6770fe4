/*
 * Answers questions about installed packages and APK files on disk through the package manager,
 * mainly whether a downloaded archive is a newer build of this same app. Each method returns
 * false, 0 or an empty string when the context is null or a lookup fails. Exceptions are logged,
 * except the not-found case in the installed-package check.
 */
package com.elbebex.mastersim.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

public class PackageUtils {

    private PackageUtils() {
    }

    public static boolean hasPackage(Context context, String packageName) {
        boolean has = false;
        if (context != null && packageName != null) {
            try {
                // A NameNotFoundException means the package is not installed; the returned info
                // itself is discarded.
                context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
                has = true;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return has;
    }

    public static boolean isNewVersion(Context context, String path) {
        if (context == null) {
            return false;
        }
        File latestApk = new File(path);
        try {
            if (latestApk.exists()) {
                PackageManager pm = context.getPackageManager();
                PackageInfo sysPi = pm.getPackageInfo(context.getPackageName(), 0);
                // getPackageArchiveInfo returns null for a file it cannot parse; the exception
                // that follows is caught and the method answers false.
                PackageInfo unPi = pm.getPackageArchiveInfo(path, 0);
                // Requires the same package name and a strictly higher versionCode, e.g. an
                // archive at 120 against an installed 120 gives false.
                if (unPi.packageName.equals(context.getPackageName()) && unPi.versionCode > sysPi.versionCode) {
                    return true;
                }
            }
        } catch (Exception e) {
            Loge.w(e);
        }
        return false;
    }

    public static int packageVersion(Context context, String path) {
        if (context == null) {
            return 0;
        }
        File latestApk = new File(path);
        try {
            if (latestApk.exists()) {
                PackageManager pm = context.getPackageManager();
                PackageInfo unPi = pm.getPackageArchiveInfo(path, 0);
                return unPi.versionCode;
            }
        } catch (Exception e) {
            Loge.w(e);
        }
        return 0;
    }

    public static String packageVersionName(Context context) {
        try {
            if (context != null) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return packageInfo.versionName;
            }
        } catch (Exception e) {
            Loge.w(e);
        }
        return "";
    }

}
