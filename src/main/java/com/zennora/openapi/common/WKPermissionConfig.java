/*
 * Holds process-wide switches, all off by default, for whether location, IMEI and Wi-Fi state may
 * be used; the getters and setters are static, so one setter call changes the value seen by every
 * caller in the process.
 */
package com.zennora.openapi.common;

public class WKPermissionConfig {
    private static boolean allowGrantLocation = false;
    private static boolean allowGrantIMEI=false;
    private static boolean allowGrantWifiState = false;

    public static boolean isAllowGrantIMEI() {
        return allowGrantIMEI;
    }

    public static void allowGrantIMEI(boolean allowGrantIMEI) {
        WKPermissionConfig.allowGrantIMEI = allowGrantIMEI;
    }

    public static boolean isAllowGrantLocation() {
        return allowGrantLocation;
    }
    public static void allowGrantLocation(boolean allowGrantLocation) {
        WKPermissionConfig.allowGrantLocation = allowGrantLocation;
    }
    public static boolean isallowGrantWifiState() {
        return allowGrantWifiState;
    }

    public static void allowGrantWifiState(boolean allowGrantWifiState) {
        WKPermissionConfig.allowGrantWifiState = allowGrantWifiState;
    }

}
