package com.zennora.open.sec.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.zennora.openapi.common.permission.PermissionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The active SIM cards (slot, operator, country and, where the system gives it, the IMEI), only
 * with the phone-state permission and the host's consent.
 */
public class SiminfoList {

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static JSONArray getSimInfoList(Context context) {
        JSONArray result = new JSONArray();
        if (!PermissionUtils.checkReadPhoneStatePermissionGranted(context)) {
            return result;
        }
        try {
            SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            List<SubscriptionInfo> infos = sm == null ? null : sm.getActiveSubscriptionInfoList();
            if (infos == null) {
                return result;
            }
            for (SubscriptionInfo info : infos) {
                JSONObject sim = new JSONObject();
                sim.put("slot", info.getSimSlotIndex());
                sim.put("operator", String.valueOf(info.getCarrierName()));
                sim.put("country", info.getCountryIso());
                try {
                    sim.put("imei", tm.getImei(info.getSimSlotIndex()));
                } catch (Throwable ignore) {
                    // not readable on this system
                }
                result.put(sim);
            }
        } catch (Throwable t) {
            // nothing readable
        }
        return result;
    }
}
