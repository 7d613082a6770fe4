package com.zennora.open.sec.info.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.zennora.openapi.common.permission.PermissionUtils;

/**
 * Network identity of the SIM.
 */
public class NetworkUtil {

    /**
     * The subscriber id, only with the phone-state permission and the host's consent; else "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI(Context context) {
        if (!PermissionUtils.checkReadPhoneStatePermissionGranted(context)) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Throwable t) {
            return "";
        }
    }
}
