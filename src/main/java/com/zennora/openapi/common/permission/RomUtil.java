package com.zennora.openapi.common.permission;

import android.os.Build;

/**
 * Which vendor's system the device runs, told by the build's manufacturer and brand.
 */
public class RomUtil {

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isMiui() {
        return is("Xiaomi") || is("Redmi");
    }

    public static boolean isOppo() {
        return is("OPPO");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isGionee() {
        return is("GIONEE");
    }

    public static boolean isXiaoLajiao() {
        return is("Xiaolajiao");
    }
}
