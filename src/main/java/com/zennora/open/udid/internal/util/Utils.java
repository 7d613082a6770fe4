/*
 * Reads facts about the host app from PackageManager and finds installed providers declaring the
 * udid content provider class. The first-install time, package name and target SDK getters all go
 * through getPackageInfo, which keeps the first successful lookup in a static field.
 * queryContentProviders keeps its result list in a second static field. Both live for the whole
 * process, so later calls ignore the Context passed in and miss package changes made after the
 * first call.
 */
package com.zennora.open.udid.internal.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.udid.WKUdidContentProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 一些系统常用工具
 */
public class Utils {
    private static PackageInfo   packageInfo;
    private static List<ProviderInfo> sProviderInfoList;

    /**
     * Returns 0 when the package lookup failed.
     */
    public static long getAppFirstInstallTime(Context context) {
        long firstInstallTime = 0;
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            firstInstallTime = packageInfo.firstInstallTime;
        }
        return firstInstallTime;
    }

    public static String getAppPackageName(Context context) {
        String pkgName = "";
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            pkgName = packageInfo.packageName;
        }
        return pkgName;
    }

    /**
     * A failed lookup leaves the field null, so the next call tries again rather than caching the
     * failure.
     */
    private static PackageInfo getPackageInfo(Context context) {
        if (packageInfo != null) {
            return packageInfo;
        }
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            WKLog.e(e);
        }
        return packageInfo;
    }

    public static int getTargetSdkVersion(Context context) {
        int targetVer = 0;
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            targetVer = packageInfo.applicationInfo.targetSdkVersion;
        }
        return targetVer;
    }

    /**
     * Matches on the fully qualified class name only, so a provider in any package counts as long
     * as it declares this class.
     */
    public static boolean isUdidContentProvider(ProviderInfo providerInfo) {
        if (providerInfo == null) {
            return false;
        }
        return WKUdidContentProvider.class.getName().equals(providerInfo.name);
    }

    /**
     * The list is stored even when empty or when the query threw, so a failed query is not
     * retried. Every caller after the first gets that same list object.
     */
    public static synchronized List<ProviderInfo> queryContentProviders(Context context) {
        if (sProviderInfoList != null) {
            return sProviderInfoList;
        }
        List<ProviderInfo> providers = new ArrayList<>();
        try {
            PackageManager packageManager = context.getPackageManager();
            // From API 19 (KITKAT) only providers answering the custom query action are resolved
            // and then filtered. Older versions list every provider on the device and filter by
            // class name alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent queryIntent = new Intent();
                queryIntent.setAction("com.zennora.open.udid.QUERY");
                // GET_META_DATA asks PackageManager to fill in each provider's meta-data bundle.
                List<ResolveInfo> resolves = packageManager.queryIntentContentProviders(queryIntent,
                        PackageManager.GET_META_DATA);
                for (ResolveInfo info : resolves) {
                    ProviderInfo pInfo = info.providerInfo;
                    if (isUdidContentProvider(pInfo)) {
                        providers.add(pInfo);
                    }
                }
            } else {
                List<ProviderInfo> allProviders = packageManager.queryContentProviders(null, 0,
                        PackageManager.GET_META_DATA);
                for (ProviderInfo pInfo : allProviders) {
                    if (isUdidContentProvider(pInfo)) {
                        providers.add(pInfo);
                    }
                }
            }
        } catch (Exception e) {
            WKLog.e(e);
        }
        sProviderInfoList = providers;
        return providers;
    }
}
