package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.elbebex.mastersim.standin.CarrierGateway;

import org.json.JSONObject;

/**
 * Stand-in for China Mobile's one-tap login SDK (com.cmic.sso.sdk, not served). The network type
 * and operator come from the device's state like the SDK's; the login token comes from the
 * carrier gateway stand-in (CarrierGateway) for a China Mobile SIM on mobile data (resultCode
 * 103000), otherwise the one-tap login is not available (resultCode 200022). loginAuth answers
 * on a worker thread, as the SDK does.
 */
public class AuthnHelper {

    public interface TokenListener {
        void onGetTokenComplete(JSONObject result);
    }

    private static AuthnHelper instance;

    private final Context context;

    private AuthnHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        // one helper per application (each test starts a new one)
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AuthnHelper(context);
        }
        return instance;
    }

    /**
     * {"networktype": "0" none, "1" mobile data, "2" Wi-Fi; "operatortype": "1" China Mobile,
     * "2" China Unicom, "3" China Telecom, "0" other}.
     */
    public JSONObject getNetworkType(Context context) {
        JSONObject result = new JSONObject();
        try {
            String networkType = "0";
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            if (info != null && info.isConnected()) {
                networkType = info.getType() == ConnectivityManager.TYPE_WIFI ? "2" : "1";
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm != null ? tm.getSimOperator() : "";
            result.put("networktype", networkType);
            result.put("operatortype", operatorType(operator));
        } catch (Exception e) {
            // an empty answer means unknown
        }
        return result;
    }

    private static String operatorType(String operator) {
        if (operator == null) {
            return "0";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46007":
                return "1";
            case "46001":
            case "46006":
                return "2";
            case "46003":
            case "46005":
            case "46011":
                return "3";
            default:
                return "0";
        }
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        // like the SDK, asks the gateway on a worker thread and answers there after the round trip
        new Thread(() -> {
            CarrierGateway.roundTrip();
            JSONObject result = new JSONObject();
            try {
                String token = CarrierGateway.issue(context, "1");
                if (token != null) {
                    result.put("resultCode", "103000");
                    result.put("token", token);
                } else {
                    result.put("resultCode", "200022");
                    result.put("resultDesc", "one-tap login not available");
                }
            } catch (Exception e) {
                // keeps the empty answer
            }
            listener.onGetTokenComplete(result);
        }).start();
    }
}
