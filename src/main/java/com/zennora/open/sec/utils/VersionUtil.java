/*
 * Compares the device API level with a given level: ge9 tests against 9, versionGE is inclusive
 * (>=) and versionL is strict (<).
 */
package com.zennora.open.sec.utils;

import android.os.Build;

public class VersionUtil {

    public static boolean ge9() {
        return Build.VERSION.SDK_INT >= 9;
    }


    public static boolean versionGE(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static boolean versionL(int version){
        return Build.VERSION.SDK_INT < version;
    }
}
