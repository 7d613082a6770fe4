package com.elbebex.mastersim.standin;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.cmic.sso.sdk.auth.AuthnHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the carriers' one-tap login gateway (China Mobile's and China Unicom's), shared by
 * their SDK stand-ins and the API server stand-in: the SDK gets a token for the number of the SIM
 * that is on mobile data, and the app's server redeems the token once for that number.
 */
public final class CarrierGateway {

    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final long ROUND_TRIP_MILLIS = 300;

    private CarrierGateway() {
    }

    /**
     * A token for the SIM's number when the SIM is on mobile data and belongs to the carrier
     * (operator type as AuthnHelper.getNetworkType gives it: "1" China Mobile, "2" China Unicom);
     * else null.
     */
    public static synchronized String issue(Context context, String operatorType) {
        JSONObject network = AuthnHelper.getInstance(context).getNetworkType(context);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phone = tm != null ? tm.getLine1Number() : null;
        if (!"1".equals(network.optString("networktype")) || !operatorType.equals(network.optString("operatortype"))
                || phone == null || phone.isEmpty()) {
            return null;
        }
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, phone);
        return token;
    }

    /** The time a request to the gateway takes over mobile data, which the SDKs wait for. */
    public static void roundTrip() {
        try {
            Thread.sleep(ROUND_TRIP_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static synchronized String redeem(String token) {
        return token == null ? null : TOKENS.remove(token);
    }
}
