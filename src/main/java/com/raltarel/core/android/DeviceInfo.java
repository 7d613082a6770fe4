/*
 * Static helpers that read device and app facts: build version and model, package version, battery
 * level, CPU count, locale, status bar height and ROM detection. Each method is independent and
 * keeps no state. Failures are logged and replaced by fixed fallbacks such as 0, "0.0" or 80
 * rather than thrown. The class initializer runs a VM version check once, when the class is first
 * used.
 */
package com.raltarel.core.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.LocaleList;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.base.Logger;

public class DeviceInfo {

	static {
		checkVmVersion(System.getProperty("java.vm.version"));
	}

	public static String randomHexId() {
		// A new SecureRandom is created on every call. %016x pads to 16 hex digits and prints
		// negative longs in two's complement, so the result is always 16 uppercase characters; for
		// example, 255 gives "00000000000000FF".
		long token = (new SecureRandom()).nextLong();
		return String.format("%016x", token).toUpperCase();
	}

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

	public static int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logException(e);
			Logger.logError("No app version found");
		}
		return versionCode;
	}

	public static String getVersionName(Context context) {
		String versionName = "0.0";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logException(e);
			Logger.logError("No app version found");
		}
		return versionName;
	}

	public static int getBatteryLevel(Context context) {
        // 80 is returned below API 21, where BATTERY_PROPERTY_CAPACITY does not exist, and
        // whenever the query throws.
        int level = 80;
        if (Build.VERSION.SDK_INT < 21) {
            return level;
        }
	    
	    try {
	        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
	        level = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
	    } catch (Exception e) {
	        Logger.logException(e);
	    }
		return level;
	}

	public static int getCpuCount() {
		int coreCount = Runtime.getRuntime().availableProcessors();
		// Guarantees a result of at least 1, even if the runtime reports 0.
		if (coreCount < 1) {
			coreCount = 1;
		}
		return coreCount;
	}

	public static String getLanguage() {
		Locale locale = null;
		// From API 24 the first entry of the default locale list is used, and earlier versions use
		// the JVM default locale. The language is lower-cased, and "" is returned when no locale
		// is found.
		if (Build.VERSION.SDK_INT >= 24) { // >= Build.VERSION_CODES.N
            LocaleList localeList = LocaleList.getDefault();
            if (localeList != null && localeList.size() > 0) {
                locale = localeList.get(0);
            }
		} else {
            locale = Locale.getDefault();
		}

        String language = (locale == null ? null : locale.getLanguage());
        return (language == null ? "" : language.toLowerCase());
	}

    /**
     * Same lookup as getLanguage, but it returns the Locale itself, which is null on API 24 and
     * above when the locale list is empty.
     */
    public static Locale getLocale() {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= 24) { // >= Build.VERSION_CODES.N
            LocaleList localeList = LocaleList.getDefault();
            if (localeList != null && localeList.size() > 0) {
                locale = localeList.get(0);
            }
        } else {
            locale = Locale.getDefault();
        }
        return locale;
    }

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

    public static String getModel() {
        return Build.MODEL;
    }
	
    /**
     * 通过系统资源获取statusbar高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the framework's status_bar_height dimension by name; an id of 0 means it is
        // absent, and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static boolean isSdkAtLeast14() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean isSdkAtLeast16() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
	
	 public static boolean isSdkAtLeast19() {
	        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	    }

    public static boolean isMiuiRom(Context context) {
        // The answer rests only on whether the MIUI resources class can be loaded in this process.
        boolean isMiui = true;
        try {
            Class.forName("android.content.res.MiuiResources");
        } catch (ClassNotFoundException e) {
            isMiui = false;
        }
        return isMiui;
    }
    
	/**
	 * Accepts "major.minor" with an optional third numeric part and requires at least 2.1: "2.1.0"
	 * and "3.0" pass, and "1.6.0" fails. "2.1.0-x" also fails, because matches() needs the whole
	 * string to fit the pattern. Digits too long for an int throw NumberFormatException, which
	 * leaves the result false.
	 */
	private static boolean checkVmVersion(String version) {
		boolean isValidVm = false;
		if (null != version) {
			Pattern pattern = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?");
			Matcher matcher = pattern.matcher(version);
			if (matcher.matches()) {
				try {
					int major = Integer.parseInt(matcher.group(1));
					int minor = Integer.parseInt(matcher.group(2));
					isValidVm = major > 2 || major == 2 && minor >= 1;
				} catch (NumberFormatException ignored) {
				}
			}
		}

		return isValidVm;
	}

    /**
     * The loading spinner sets its frame count through a hidden drawable method, which the
     * platform blocks from Android 9 on.
     */
    public static boolean isFrameAnimationSupported() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    }
}
