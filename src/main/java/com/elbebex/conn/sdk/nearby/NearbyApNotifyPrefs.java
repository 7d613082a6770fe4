/*
 * Static accessors for two values kept through PrefsUtils under one preferences name. One is the
 * last time the nearby access point view was shown, defaulting to 0; the other is whether the
 * nearby notification is enabled, defaulting to true. The class keeps no state of its own.
 */
package com.elbebex.conn.sdk.nearby;

import android.content.Context;

import com.elbebex.conn.sdk.core.common.PrefsUtils;
import com.elbebex.conn.sdk.manager.BasePrefs;

public class NearbyApNotifyPrefs extends BasePrefs {

    public static long getLastViewShowTime(Context context) {
        return PrefsUtils.getLong(context, "wksdk_settings_pref_nearbyap_notify", "last_nearby_ap_view_show_time2", 0L);
    }

    public static void setLastViewShowTime(Context context, long newTime) {
        PrefsUtils.putLong(context, "wksdk_settings_pref_nearbyap_notify", "last_nearby_ap_view_show_time2",
                newTime);
    }

    public static boolean isNotifyEnabled(Context context) {
        return PrefsUtils.getBoolean(context, "wksdk_settings_pref_nearbyap_notify", "isnearbynotify",
                true);
    }

    public static void setNotifyEnabled(Context context, boolean v) {
        PrefsUtils.putBoolean(context, "wksdk_settings_pref_nearbyap_notify", "isnearbynotify", v);
    }
}
