/*
 * Static helpers for device details, permissions, process identity and platform version. The
 * native getters fetch values from WKSec, trim them, and turn null or empty results into null.
 * getWKKey derives a short key from a string's hash. The permission checks delegate to
 * PermissionUtils. isMainProcess caches a positive answer in a static field.
 */
package com.zennora.open.sec.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.zennora.open.sec.WKSec;
import com.zennora.openapi.common.permission.PermissionUtils;

import java.nio.ByteBuffer;
import java.util.List;

public class Utils {
    /**
     * -1 means not yet known and 1 means main process. Only 1 is ever stored, so a negative result
     * is recomputed on every call.
     */
    private static  int isMainProcessCached = -1;
    public static boolean  isOld;

    /**
     * Like the four getters below, a whitespace-only value passes the emptiness check and comes
     * back as "".
     */
    public static String getNativeManu() {
        String ret = WKSec.getManufacturer();
        if (!TextUtils.isEmpty(ret)) {
            return ret.trim();
        } else {
            return null;
        }
    }

    public static String getNativeModel() {
        String ret = WKSec.getModel();
        if (!TextUtils.isEmpty(ret)) {
            return ret.trim();
        } else {
            return null;
        }
    }

    public static String getNativeBootSerialNo() {
        String ret = WKSec.getBootSerialNo();
        if (!TextUtils.isEmpty(ret)) {
            return ret.trim();
        } else {
            return null;
        }
    }

    public static String getNativeSerialNo() {
        String ret = WKSec.getSerialNo();
        if (!TextUtils.isEmpty(ret)) {
            return ret.trim();
        } else {
            return null;
        }
    }

    public static String getNativeBrand() {
        String ret = WKSec.getBrand();
        if (!TextUtils.isEmpty(ret)) {
            return ret.trim();
        } else {
            return null;
        }
    }

    /**
     * Returns the first char of src, then the URL-safe Base64 of its 4-byte big-endian hashCode (6
     * chars, no padding), then its last char. For example, "abc" has hashCode 0x00017862, so the
     * result is "aAAF4Ygc". A one-char input uses that char at both ends.
     */
    public static String getWKKey(String src) {
        if (TextUtils.isEmpty(src)) {
            return null;
        }

        final int value = src.hashCode();
        String mid = Base64.encodeToString(ByteBuffer.allocate(4).putInt(value).array(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);

        return src.substring(0, 1) + mid + src.substring(src.length() - 1);
    }

    public static boolean canReadPhoneState(Context context) {
        return PermissionUtils.checkReadPhoneStatePermissionGranted(context);
    }

    public static boolean canAccessWiFiState(Context context) {
        return PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE, false);
    }

    /**
     * Both the coarse and the fine location permission must be granted.
     */
    public static boolean canUseLocation(Context context) {
        return PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION, true)
                && PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION, true);
    }

    @SuppressLint("WrongConstant")
    public static boolean checkPermission(Context context, String permission) {
        return PermissionUtils.hasPermission(context, permission, true);
    }

    public static boolean isMainProcess(Context context) {

        if(isMainProcessCached != -1 ){
            return isMainProcessCached == 1;
        }

        // This process counts as the main one when its pid appears in the running list with a
        // process name equal to the package name. A null or empty list yields false.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (null == runningAppProcesses || runningAppProcesses.size() == 0) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            boolean pidFound = appProcess.pid == pid;
            boolean pageNameFound = context.getPackageName().equals(appProcess.processName);
            if (pidFound && pageNameFound) {
                isMainProcessCached = 1;
                return true;
            }
        }

        return false;
    }

    /**
     * Inclusive comparison; versionL is its exact complement for the same argument.
     */
    public static boolean versionGE(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static boolean versionL(int version){
        return Build.VERSION.SDK_INT < version;
    }
}
