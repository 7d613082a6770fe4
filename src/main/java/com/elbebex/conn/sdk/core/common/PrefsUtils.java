/*
 * Reads and writes single string, long and boolean values in named SharedPreferences files,
 * looking the file up again on every call. Writes use commit, so they complete on the calling
 * thread and return whether the value was saved.
 */
package com.elbebex.conn.sdk.core.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

	/**
	 * String and long values use MODE_PRIVATE.
	 */
	public static String getString(Context context, String prefsName,
			String key, String defaultValue) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return prefs.getString(key, defaultValue);
	}

	public static boolean putString(Context context, String prefsName,
			String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		return editor.commit();
	}

	public static long getLong(Context context, String prefsName, String key,
			long defaultValue) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		return prefs.getLong(key, defaultValue);
	}

	public static boolean putLong(Context context, String prefsName,
			String key, long value) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		return editor.commit();
	}

	/**
	 * Booleans open the file with MODE_MULTI_PROCESS. Under this mode the lookup checks the file
	 * on disk for changes, so a value written by another process of the app is seen on read. The
	 * mode is deprecated, hence the warning suppression.
	 */
	@SuppressWarnings("deprecation")
	public static boolean getBoolean(Context context, String prefsName,
			String key, boolean defaultValue) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_MULTI_PROCESS);
		return prefs.getBoolean(key, defaultValue);
	}

	@SuppressWarnings("deprecation")
	public static boolean putBoolean(Context context, String prefsName,
			String key, boolean value) {
		SharedPreferences prefs = context.getSharedPreferences(prefsName,
				Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}
}
