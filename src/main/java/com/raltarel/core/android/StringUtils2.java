/*
 * String and URL helpers that never throw to the caller: parse and lookup failures are swallowed
 * or logged, and the result is the input, "" or a supplied default.
 */
package com.raltarel.core.android;

import android.net.Uri;
import android.text.TextUtils;

import java.text.DecimalFormat;

import app.common.base.Logger;

public class StringUtils2 {

	static {
		new DecimalFormat("$#.###");
	}
	
	public static String appendQueryParameter(String url, String key, String value) {
		try {
			Uri uri = Uri.parse(url);
			String ret = uri.getQueryParameter(key);
			
			if (ret == null) {
				// new
				if (url.contains("?")) {
					url = url + "&" + key + "=" + value;
				} else {
					url = url + "?" + key + "=" + value;
				}
			} else {
				// exists
			}
		} catch (Exception e) {
			Logger.logException(e);
		}
		
		return url;
	}
	
	public static String getQueryParameter(String url, String key) {
		if (TextUtils.isEmpty(key)) {
			return "";
		}

		String ret = "";
		try {
			Uri uri = Uri.parse(url);
			ret = toStringSafe(uri.getQueryParameter(key));
		} catch (Throwable e) {}
		return ret;
	}
	
	public static boolean isHttpUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return false;
		}
		
		String lowUrl = url.toLowerCase();
		if (lowUrl.startsWith("http://") || lowUrl.startsWith("https://")) {
			return true;
		}
		return false;
	}
	
	public static boolean isNumeric(String str) {
    	if (TextUtils.isEmpty(str)) {
    		return false;
    	}
    	
    	// Only ASCII digits pass, with no sign or decimal point, so "-1" and "1.0" are false.
    	return str.matches("[0-9]+"); 
    }
	
	public static String toStringSafe(Object obj) {
    	if (obj == null) {
    		return "";
    	}
    	return String.valueOf(obj);
    }
	
    public static double parseDoubleOrDefault(String str, double defaultValue) {
    	if (TextUtils.isEmpty(str)) {
    		return defaultValue;
    	}
    	
    	double value = defaultValue;
    	try {
            value = Double.valueOf(Double.parseDouble(str));
		} catch (Throwable e) {}
    	return value;
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
    	if (TextUtils.isEmpty(str)) {
    		return defaultValue;
    	}
    	
    	int value = defaultValue;
    	try {
            // Text that is not an int, or that overflows one, such as "12a" or "2147483648",
            // yields defaultValue.
            value = Integer.valueOf(Integer.parseInt(str));
		} catch (Throwable e) {}
    	return value;
    }
}
