package com.elbebex.mastersim.tools;

import android.os.Build;

/**
 * Version of the device's system: the Android release and the firmware (ROM) build.
 */
public class RomHelper {

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getFirmwareVersion() {
        return Build.DISPLAY;
    }
}
