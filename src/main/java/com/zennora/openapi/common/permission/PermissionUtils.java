package com.zennora.openapi.common.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.zennora.openapi.common.WKPermissionConfig;

/**
 * Permission checks of the SDK: the system grant (through ContextCompat) and the host's consent
 * in WKPermissionConfig.
 */
public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission, boolean isLess23) {
        try {
            return ContextCompat.checkSelfPermission(context, permission, isLess23) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable t) {
            return false;
        }
    }

    public static boolean checkReadPhoneStatePermissionGranted(Context context) {
        return WKPermissionConfig.isAllowGrantIMEI()
                && hasPermission(context, Manifest.permission.READ_PHONE_STATE, true);
    }

    public static boolean checkCoarseLocationPermissionGranted(Context context) {
        return WKPermissionConfig.isAllowGrantLocation()
                && hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION, true);
    }

    /**
     * The installed-app list may be read when the system allows the package query.
     */
    public static boolean hasAppListPermission(Context context, boolean isLess23) {
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            return hasPermission(context, "android.permission.QUERY_ALL_PACKAGES", isLess23);
        }
        return true;
    }
}
