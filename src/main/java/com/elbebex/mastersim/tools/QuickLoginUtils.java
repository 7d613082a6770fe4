/*
 * Obtains a one-tap login token from a mobile carrier's SDK. A caller classifies the current
 * connection with the static getFlowOpType, stores a result through setOpType, then calls login.
 * login picks the carrier path from that stored value and reports back through ResultListener with
 * the token, the app id used and any error message. Only the unicom and CMCC values start a
 * request; for any other value login returns without calling the listener.
 */
package com.elbebex.mastersim.tools;

import android.content.Context;
import android.text.TextUtils;

import c.j.a.a.a.b_2;

import com.cmic.sso.sdk.auth.AuthnHelper;

import org.json.JSONObject;

public class QuickLoginUtils {

    /**
     * Carrier codes produced by getFlowOpType and read by login; they use their own numbering, not
     * the SDK's operator codes.
     */
    public static final int FLOW_OP_NONE = 0;
    public static final int FLOW_OP_CHINANET = 1;
    public static final int FLOW_OP_UNICOM = 2;
    public static final int FLOW_OP_CMCC = 3;
    public static final int FLOW_OP_UNKNOWN = 4;

    public static final int CUCC_TIME_OUT = 5000;
    /**
     * App id and secret pairs sent to each carrier's SDK; the app id is also handed back to the
     * listener alongside the token.
     */
    private static final String KEY_CU_APP_ID = "YOUR_CU_APP_ID";
    private static final String KEY_CU_APP_SECRET = "YOUR_CU_APP_SECRET";
    private static final String KEY_CMCC_APP_ID = "YOUR_CMCC_APP_ID";
    private static final String KEY_CMCC_APP_SECRET = "YOUR_CMCC_APP_SECRET";

    /**
     * 1：电信 2：联通 3：移动
     */
    private int opType = FLOW_OP_NONE;

    public QuickLoginUtils(Context context) {
        this.context = context;
    }

    private Context context;

    /**
     * Returns FLOW_OP_NONE when networktype is neither "1" nor "3" or when the SDK call throws.
     * Otherwise it maps the SDK operator code: operatortype "2" gives FLOW_OP_UNICOM (2), "1"
     * gives FLOW_OP_CMCC (3), and any other string gives FLOW_OP_UNKNOWN.
     */
    public static int getFlowOpType(Context context) {
        try {
            AuthnHelper authnHelper = AuthnHelper.getInstance(context);
            JSONObject mFlowInfo = authnHelper.getNetworkType(context);
            Loge.d("AuthnHelper.getOpType: " + mFlowInfo.toString());
            String dataType = mFlowInfo.optString("networktype");
            String op = mFlowInfo.optString("operatortype");
            int opType = FLOW_OP_NONE;
            if (dataType.equals("1") || dataType.equals("3")) {
                if (op.equals("1")) {
                    opType = FLOW_OP_CMCC;
                } else if (op.equals("2")) {
                    opType = FLOW_OP_UNICOM;
                } else if (op.equals("3")) {
                    opType = FLOW_OP_CHINANET;
                } else {
                    opType = FLOW_OP_UNKNOWN;
                }
            }
            return opType;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return FLOW_OP_NONE;
    }

    /**
     * Results arrive later in the SDK callbacks. token and msg start empty, so the listener gets
     * an empty token on failure and an empty msg on success.
     */
    public void login(ResultListener listener) {
        Loge.d("opType: " + opType);
        if (opType == FLOW_OP_UNICOM) {
            b_2.a().b(context.getApplicationContext(), KEY_CU_APP_ID, KEY_CU_APP_SECRET);
            b_2.a().c(CUCC_TIME_OUT, result -> {
                String token = "";
                String msg = "";
                try {
                    Loge.d("UniAuthHelper: " + result);
                    // A resultCode of "0" means success. The token is nested as access_token
                    // inside the resultData string, which is parsed as JSON a second time. A parse
                    // error leaves token and msg empty, but the listener is still called.
                    JSONObject resultObj = new JSONObject(result);
                    String resultCode = resultObj.optString("resultCode");
                    if ("0".equals(resultCode)) {
                        String resultData = resultObj.optString("resultData");
                        if (!TextUtils.isEmpty(resultData)) {
                            JSONObject dataObj = new JSONObject(resultData);
                            token = dataObj.optString("access_token");
                        }
                    } else {
                        msg = resultObj.optString("resultMsg");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // opType is read when the callback fires, so a setOpType call made in between
                // changes what the listener receives.
                listener.onResult(opType, token, KEY_CU_APP_ID, msg);
            });
        } else if (opType == FLOW_OP_CMCC) {
            AuthnHelper.getInstance(context).loginAuth(KEY_CMCC_APP_ID, KEY_CMCC_APP_SECRET, jsonObject -> {
                Loge.d("AuthnHelper: " + jsonObject);
                String token = "";
                String msg = "";
                try {
                    if (null != jsonObject) {
                        String resultCode = jsonObject.optString("resultCode");
                        // Only resultCode "103000" yields a token; a null response leaves both
                        // token and msg empty.
                        if ("103000".equals(resultCode)) {
                            token = jsonObject.optString("token");
                        } else {
                            msg = jsonObject.optString("resultDesc");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.onResult(opType, token, KEY_CMCC_APP_ID, msg);
            });
        }
    }

    /**
     * Must be called before login, since the default FLOW_OP_NONE makes login do nothing.
     */
    public void setOpType(int opType) {
        this.opType = opType;
    }

    public interface ResultListener {
        void onResult(int opType, String token, String appId, String msg);
    }
}
