package com.raltarel.core.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the active network. Without one (or without permission to read it) nothing is
 * connected and getNetworkTypes returns null.
 */
public class NetworkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm != null ? cm.getActiveNetworkInfo() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isWifiNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isMobileConnected(Context context) {
        return isMobileNetwork(context);
    }

    /** {type, subtype} of the active network (ConnectivityManager TYPE_*, TelephonyManager NETWORK_TYPE_*). */
    public static int[] getNetworkTypes(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null ? new int[] {info.getType(), info.getSubtype()} : null;
    }

    public static int[] getCurrentNetworkInfo(Context context) {
        return getNetworkTypes(context);
    }

    public static int[] getNetworkState(Context context) {
        return getNetworkTypes(context);
    }
}
