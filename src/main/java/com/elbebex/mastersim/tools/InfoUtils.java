/*
 * Static helpers for device and app information: the Android ID, network state, app version,
 * install channel, current process name, SIM operator from an IMSI prefix, and small string checks
 * for Wi-Fi names. The Android ID and the process name are cached in static fields after a
 * successful first lookup, so later calls skip the system services. Network methods first check
 * the ACCESS_NETWORK_STATE permission and answer false or a default when it is missing.
 */
package com.elbebex.mastersim.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.meituan.android.walle.WalleChannelReader;

import java.util.List;
import java.util.Locale;
import java.util.Random;

public class InfoUtils {

	public static final String SIM_OP_CMCC = "";
	public static final String SIM_OP_UNICOM = "Unicom";
	public static final String SIM_OP_CHINANET = "ChinaNet";
	public static final String SIM_OP_OTHER = "Other";

	private static volatile String mDeviceId;
	private static volatile String mIMSI;
	private static volatile String mAndroidID;
	private static volatile String mMacAddress;
	private static String mCurProcessName = "";

	private static final String BAD_MAC = "";
	private static final String BAD_MAC_REPLACE = "";

	private static final String BAD_CHAR_PATTERN = "";

	public static final String DEFAULT_CHANNEL = "default";

	private InfoUtils() {
	}

	public static String getDeviceId(Context context) {
		return "";
	}

	public static String getIMSI(Context context) {
		return "";
	}

	public static String checkSSID(String ssid) {
		ssid = removeDoubleQuotes(ssid);
		if (isBadSSID(ssid)) {
			return "";
		}
		return ssid.replaceAll("", "*");
	}

	public static String checkBSSID(String bssid) {
		if (!"".equals(bssid) && !"".equals(bssid)) {
			return bssid;
		}
		return "";
	}

	/**
	 * The field is non-null after the first call, so a missing ID or an exception is cached as
	 * well and the lookup is never retried.
	 */
	public static String getAndroidID(Context context) {
		if (mAndroidID != null) {
			return mAndroidID;
		}
		try {
			String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (null == androidId) {
				mAndroidID = "";
			} else {
				mAndroidID = androidId;
			}
		} catch (Exception e) {
			mAndroidID = "";
		}
		return mAndroidID;
	}

	public static String getMacAddress(Context context) {
		return "";
	}

	/**
	 * Rejects null, the empty string and the fifteen-zero ID. Any other text passes, whatever its
	 * length.
	 */
	public static boolean isValidIMEI(String devId) {
		return devId != null && devId.length() != 0 && !"000000000000000".equals(devId);
	}

	public static boolean isBadSSID(String ssid) {
		return TextUtils.isEmpty(ssid) || ssid.startsWith("") || ssid.startsWith("")
				|| ssid.equalsIgnoreCase("<unknown ssid>") || ssid.equalsIgnoreCase("null");
	}

	/**
	 * Strips one pair of surrounding double quotes, as found on a quoted SSID. A one-character
	 * string, or one quoted on only one side, comes back unchanged. For example, the 6-character
	 * "home" with its quotes becomes the 4-character home.
	 */
	public static String removeDoubleQuotes(String string) {
		if (TextUtils.isEmpty(string))
			return string;
		int length = string.length();
		if ((length > 1) && (string.charAt(0) == '"') && (string.charAt(length - 1) == '"')) {
			return string.substring(1, length - 1);
		}
		return string;
	}

	public static String getLang() {
		String lang = Locale.getDefault().getLanguage();
		if (TextUtils.isEmpty(lang)) {
			return "";
		}
		if (lang.equalsIgnoreCase("")) {
			return "";
		}
		return "";
	}

	public static String getNetworkType(Context context) {
		int per = ContextCompat.checkSelfPermission(context.getApplicationContext(), "android.permission.ACCESS_NETWORK_STATE");
		if (per == PackageManager.PERMISSION_GRANTED) {
			ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					return "";
				}
				if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					return "";
				}
			}
		}
		return "";
	}

	/**
	 * True only when the permission is granted and an active network is both available and
	 * connected. A null context or any exception gives false.
	 */
	public static boolean isNetworkValid(Context context) {
		boolean isValid = false;
		try {
			int per = ContextCompat.checkSelfPermission(context.getApplicationContext(), "android.permission.ACCESS_NETWORK_STATE");
			if (per == PackageManager.PERMISSION_GRANTED) {
				ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
				if (activeNetInfo != null && activeNetInfo.isAvailable() && activeNetInfo.isConnected()) {
					isValid = true;
				}
			}
		} catch (Exception e) {
		}
		return isValid;
	}

	/**
	 * Looks only at the active network's type, not at whether it is connected.
	 */
	public static boolean isMobileNetwork(Context context) {
		boolean isMobileNetWork = false;
		try {
			int per = ContextCompat.checkSelfPermission(context.getApplicationContext(), "android.permission.ACCESS_NETWORK_STATE");
			if (per == PackageManager.PERMISSION_GRANTED) {
				ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
				if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					isMobileNetWork = true;
				}
			}
		} catch (Exception e) {
		}
		return isMobileNetWork;
	}

	/**
	 * Falls back to 0 when the package lookup fails.
	 */
	public static int getAppVersionCode(Context context) {
		int version = 0;
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		return version;
	}

	/**
	 * Uses the system Resources, so the size comes from the device's display metrics rather than
	 * from any activity's configuration.
	 */
	public static int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	/**
	 * Starts at 0.0 so that a failed lookup still returns a version string.
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "0.0";
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		return versionName;
	}

	/**
	 * Reads the channel with WalleChannelReader. A null context or a missing or empty channel
	 * gives DEFAULT_CHANNEL.
	 */
	public static String getChannel(Context context) {
		String channel = "";
		if (context != null) {
			channel = WalleChannelReader.getChannel(context);
		}
		Log.d("Channel", "getChannel: " + channel);
		return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
	}

	/**
	 * Maps IMSI prefixes to constants: 46000 and 46002 give SIM_OP_CMCC, 46001 gives SIM_OP_UNICOM
	 * and 46003 gives SIM_OP_CHINANET. An empty IMSI or any other prefix gives SIM_OP_OTHER.
	 */
	public static String getSimOperatorName(Context context) {
		String imsi = getIMSI(context);
		if (!TextUtils.isEmpty(imsi)) {
			if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
				return SIM_OP_CMCC;
			}
			if (imsi.startsWith("46001")) {
				return SIM_OP_UNICOM;
			}
			if (imsi.startsWith("46003")) {
				return SIM_OP_CHINANET;
			}
		}
		return SIM_OP_OTHER;
	}

	/**
	 * Both bounds are inclusive, since nextInt(max - min + 1) gives 0 to max - min and min is then
	 * added. For min 3 and max 5 this is nextInt(3) plus 3, so the result is 3, 4 or 5. Equal or
	 * reversed bounds throw IllegalArgumentException.
	 */
	public static int getRandomNumberInRange(int min, int max) {
		if (min >= max) {
			throw new IllegalArgumentException("max must be greater than min");
		}

		Random r = new Random();
		return r.nextInt((max - min) + 1) + min;
	}

	/**
	 * Finds this process by matching its pid in the running-process list and caches the name. With
	 * no match, a null context or an exception, it returns an empty string without caching, so the
	 * next call looks again.
	 */
	public static String getCurProcessName(Context context) {
		if (context != null) {
			if (!TextUtils.isEmpty(mCurProcessName)) {
				return mCurProcessName;
			}
			try {
				final int pid = android.os.Process.myPid();
				final List<ActivityManager.RunningAppProcessInfo> processInfos = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
				for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
					if (processInfo.pid == pid) {
						mCurProcessName = processInfo.processName;
						return mCurProcessName;
					}
				}
			} catch (Exception e) {
				Loge.w(e);
			}
		}
		return "";
	}
}
