/*
 * Gathers device, OS, radio, network and display details as plain values, mostly through the
 * Android framework and the Wi-Fi data held by ApCache. The identifier and radio lookups turn
 * missing data and caught failures into an empty string. The screen-size methods catch nothing and
 * throw to the caller.
 */
package com.elbebex.conn.sdk.core.common;

import app.common.base.Logger;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.elbebex.conn.sdk.WkApplication;
import app.common.handler.AppContext;
import com.elbebex.conn.sdk.core.wifi.ApCache;
import com.elbebex.mastersim.utils.ShadowManager;

import java.net.NetworkInterface;
import java.net.SocketException;

public class DeviceInfoUtils {

	/**
	 * A device at exactly API level 16 (or 19 below) counts as later, since the check uses >=.
	 */
	public static boolean isJellyBeanOrLater() {
		return Build.VERSION.SDK_INT >= 16;
	}

	public static boolean isKitKatOrLater() {
		return Build.VERSION.SDK_INT >= 19;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * A null WifiInfo from ApCache, a null MAC or any exception all give an empty string, so
	 * callers never get null.
	 */
	public static String getWifiMacAddress(Context context) {
		try {
			WifiInfo info = ApCache.getWifiInfo(context);
			String mac = info == null ? null : info.getMacAddress();
			return mac == null ? "" : mac;
		} catch (Exception e) {
			Logger.e(e);
		}

		return "";
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getFingerprint() {
		return Build.FINGERPRINT;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	/**
	 * The GSM location gives its cid and the CDMA location its base station id. A null location,
	 * any other location type, or any exception (including one from a missing telephony service)
	 * leaves the empty string.
	 */
	public static String getCellId(Context context) {
		String result = "";
		try {
			TelephonyManager t = getTelephonyManager(context);
			CellLocation cl = t.getCellLocation();
			if (cl != null) {
				if (cl instanceof GsmCellLocation) {
					result = String.valueOf(((GsmCellLocation) cl).getCid());
				} else if (cl instanceof CdmaCellLocation) {
					result = String.valueOf(((CdmaCellLocation) cl)
							.getBaseStationId());
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 获取屏幕高度
	 */
	public static int getScreenHeight(Context context) {
		// Reads the default display's metrics into a fresh DisplayMetrics. Nothing is caught, so a
		// failed service lookup throws to the caller.
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.heightPixels;
	}

	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth(Context context) {
		// Same lookup as getScreenHeight, returning widthPixels instead.
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	/**
	 * @param ifName
	 *            返回对应网卡名称的物理地址
	 */
	public static String getMacAddressOf(Context context, String ifName) {

		// A SocketException is logged and treated like an unknown interface name, so both end in
		// an empty string.
		NetworkInterface iface = null;

		try {
			iface = NetworkInterface.getByName(ifName);
		} catch (SocketException e) {
			Logger.e(e);
		}

		if (iface == null) {
			return "";
		}

		// An interface with no hardware address, null or zero length, also yields an empty string.
		byte[] addr = null;
		try {
			addr = iface.getHardwareAddress();
		} catch (SocketException e) {
			Logger.e(e);
		}
		if (addr == null || addr.length == 0) {
			return "";
		}

		// Each byte becomes two uppercase hex digits and a colon. %X formats a Byte unsigned, so
		// 0xFF prints as FF. Bytes {0x00, 0x1A, 0xFF} build 00:1A:FF: and the trailing colon is
		// then removed, giving 00:1A:FF.
		StringBuilder buf = new StringBuilder();
		for (byte b : addr) {
			buf.append(String.format("%02X:", b));
		}

		if (buf.length() > 0) {
			buf.deleteCharAt(buf.length() - 1);
		}

		return buf.toString();
	}

	/**
	 * A missing service, a null id or a thrown exception (such as a SecurityException without the
	 * phone-state permission) gives an empty string.
	 */
	public static String getDeviceId(Context context) {
		String deviceId = null;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				deviceId = tm.getDeviceId();
			}
		} catch (final Exception e) {
			Logger.e(e);
		}
		deviceId = deviceId == null ? "" : deviceId;
		return deviceId;
	}

	/**
	 * Same pattern for the SIM serial number: null or failure becomes an empty string.
	 */
	public static String getSimSerialNumber(Context context) {
		String simSerialNumber = null;

		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				simSerialNumber = tm.getSimSerialNumber();
			}
		} catch (final Exception e) {
			Logger.e(e);
		}

		simSerialNumber = simSerialNumber == null ? "" : simSerialNumber;
		return simSerialNumber;
	}

	public static String getAndroidId(Context context) {

		String androidId = "";

		try {
			// Prefers the android id already held in the application's device info. That early
			// return passes the value through unchanged. Only the fallback read through
			// ShadowManager with Secure.ANDROID_ID goes through the null-to-empty mapping below.
			AppContext lanternContext = WkApplication.getAppContext();
			if (lanternContext != null
					&& lanternContext.getDeviceInfo() != null) {
				return lanternContext.getDeviceInfo().getAndroidId();
			} else {
				androidId = ShadowManager.getAndroidId(context.getContentResolver(), Secure.ANDROID_ID);
			}

		} catch (final Exception e) {
			Logger.e(e);
		}
		return androidId == null ? "" : androidId;

	}

	/**
	 * Does no null handling of its own. The callers in this class wrap it in a try block and map
	 * failures to an empty string.
	 */
	public static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Returns the registered operator's MCC plus MNC. A null or empty value, or a failed lookup,
	 * gives an empty string.
	 */
	public static String getNetworkOperator(Context context) {
		try {
			TelephonyManager tm = getTelephonyManager(context);
			String nwOperator = tm.getNetworkOperator();
			if (TextUtils.isEmpty(nwOperator)) {
				return "";
			}
			return nwOperator;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Mirrors getCellId: GSM gives the location area code and CDMA the network id. Any other case
	 * returns an empty string.
	 */
	public static String getLocationAreaCode(Context context) {
		String result = "";
		try {
			TelephonyManager t = getTelephonyManager(context);

			CellLocation cl = t.getCellLocation();
			if (cl != null) {
				if (cl instanceof GsmCellLocation) {
					result = String.valueOf(((GsmCellLocation) cl).getLac());
				} else if (cl instanceof CdmaCellLocation) {
					result = String
							.valueOf(((CdmaCellLocation) cl).getNetworkId());
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Returns a fixed string; the context argument is not used.
	 */
	public static String getLibVersion(Context context) {
		return "1.19";
	}

	public static String getOsName() {
		return "Android";
	}
}
