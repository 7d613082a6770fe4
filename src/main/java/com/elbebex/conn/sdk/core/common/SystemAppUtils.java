/*
 * Tells whether an ApplicationInfo has the FLAG_SYSTEM bit set, treating null as not a system app.
 */
package com.elbebex.conn.sdk.core.common;

import android.content.pm.ApplicationInfo;

public class SystemAppUtils {

	public static boolean isSystemApp(ApplicationInfo info) {
		if (info == null) {
			return false;
		}
		return (info.flags & ApplicationInfo.FLAG_SYSTEM) > 0 ? true : false;
	}
}
