/*
 * Reads device hardware facts, the network MAC address and the screen resolution, and caches each
 * in a static field after the first non-empty result. getMac picks its sources by API level:
 * WifiManager first below M (only when enableMac is true), then the java.net interface address,
 * then on M exactly the sysfs address files, and finally WifiManager again. Each helper catches
 * its own errors and returns an empty string or null, which the caller treats alike through
 * TextUtils.isEmpty.
 */
package com.zennora.open.dcupload.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.util.Locale;

public class DeviceUtils {

    /**
     * Cached text such as "2340*1080", set by getScreenResolution.
     */
    private static String resolution;

    /**
     * Cached MAC; a blank value counts as missing.
     */
    private static String curMac;

    public static String getMac(Context context,boolean enableMac) {
        if (curMac != null && !TextUtils.isEmpty(curMac.trim())) {
            return curMac;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            String result = getMacBySystemInterface(context,enableMac);
            if(!TextUtils.isEmpty(result)){
                curMac = result;
                return result;
            }
        }

        String result = getMacByJavaAPI();
        if(!TextUtils.isEmpty(result)) {
            curMac = result;
            return result;
        }

        // The sysfs files are consulted only when the API level equals M.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            result = getMacShell();
            if(!TextUtils.isEmpty(result)){
                curMac = result;
                return result;
            }
        }

        // This last result is returned without being cached, so a later call runs the whole search
        // again.
        result = getMacBySystemInterface(context,enableMac);

        return result;
    }

    private static String getMacByJavaAPI() {
        try {
            // wlan0 is preferred; eth0 is tried only when wlan0 does not exist.
            NetworkInterface nif = NetworkInterface.getByName("wlan0");
            if (nif == null) {
                nif = NetworkInterface.getByName("eth0");
            }
            if (nif == null) {
                return null;
            }

            byte[] macBytes = nif.getHardwareAddress();
            if (macBytes == null) {
                return null;
            }

            // Capacity 18 holds six bytes as two hex digits each plus five colons, 17 characters.
            StringBuilder res1 = new StringBuilder(18);
            for (byte b : macBytes) {
                if (res1.length() > 0) {
                    res1.append(':');
                }
                // Formatting a negative byte with %02x adds 256, so byte -86 becomes "aa" rather
                // than a sign-extended value.
                res1.append(String.format("%02x", b));
            }

            return res1.toString().toLowerCase(Locale.getDefault());
        } catch (Throwable e) {
            // Any error gives "", while a missing interface or address gives null.
            return "";
        }
    }

    private static String getMacBySystemInterface(Context context,boolean enable) {
        if (context == null || !enable)
            return "";

        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            WifiInfo info = wifi != null ? wifi.getConnectionInfo() : null;

            String macAddr = info != null ? info.getMacAddress() : "";
            // The platform reports 02:00:00:00:00:00 when it withholds the real address, so that
            // value is rejected like an empty one.
            if (macAddr != null && macAddr.length() > 0 && !macAddr.equals("02:00:00:00:00:00")) {
                return macAddr;
            }
        } catch (Exception ignore) {
        }
        return "";
    }

    private static String getMacShell() {
        try {
            String Str0 = "/sys/class/net/wlan0/address";
            String Str1 = "/sys/class/net/eth0/address";
            String Str2 = "/sys/devices/virtual/net/wlan0/address";
            String[] path = {Str0, Str1, Str2};

            String result;

            // The first file that yields a line wins; a missing or empty file gives null and moves
            // on to the next path.
            for (int i = 0; i < path.length; i++) {
                result = readMacFile(path[i]);
                if (result != null) {
                    return result;
                }
            }
        } catch (Throwable ignore) {
        }

        return null;
    }

    public static String getScreenResolution(Context ctx) {
        if (!TextUtils.isEmpty(resolution)) {
            return resolution;
        }

        String result;
        try {
            DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
            // The longer side always comes first, so a 1080 by 2340 portrait screen and its
            // landscape form both give "2340*1080".
            if (dm.widthPixels > dm.heightPixels) {
                result = Integer.toString(dm.widthPixels) + "*" + Integer.toString(dm.heightPixels);
            } else {
                result = Integer.toString(dm.heightPixels) + "*" + Integer.toString(dm.widthPixels);
            }
        } catch (Exception e) {
            // A failure is not cached, so the next call tries again.
            return "";
        }

        return resolution = result;
    }

    private static String readMacFile(String strPath) {
        String result = null;
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(strPath);
            if (fileReader != null) {
                bufferedReader = new BufferedReader(fileReader, 1024);
                // Only the first line is kept, which holds the address in these sysfs files.
                result = bufferedReader.readLine();
            }
        } catch (Throwable ignore) {
        } finally {
            try {
                if (fileReader != null)
                    fileReader.close();
            } catch (Throwable ignore) {
            }

            try {
                if (bufferedReader != null)
                    bufferedReader.close();
            } catch (Throwable ignore) {

            }
        }
        return result;
    }
}
