/*
 * Receives WeChat SDK callbacks and turns login and share results into broadcasts limited to this
 * app's package. onCreate builds the SDK handle with the configured app id and passes the launch
 * intent to handleIntent, which calls back into onReq or onResp. onNewIntent does the same for an
 * instance that is already running. onResp sends any broadcast first, then reports the error code
 * to the static listener (set through setListener before the result arrives), then closes the
 * activity.
 */
package com.elbebex.mastersim.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.elbebex.mastersim.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Action for login results; the "code" extra holds the auth code, or an empty string when
     * login was denied, cancelled or unsupported.
     */
    public static final String INTENT_AUTH_CODE = "com.elbebex.mastersim.ACTION_AUTH_CODE";
    /**
     * Action for share success; the "origin" extra carries the response's transaction string.
     */
    public static final String INTENT_SHARE_SUCCESS = "com.elbebex.mastersim.ACTION_SHARE_SUCCESS";

    private IWXAPI api;
    /**
     * Static, so a listener set before WeChat opens this activity is still there when the response
     * arrives; only one is kept, and each call replaces the last.
     */
    private static OnWeChatResponse mListener;

    public static void setListener(OnWeChatResponse listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WeChatConfig.WX_APP_ID, true);
        try {
            // A false result means the intent held no WeChat message, so no callback will finish
            // the activity and it must close itself here.
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
        // Incoming requests are not acted on; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("wechat", "wechat share resp code: " + baseResp.errCode);
        Log.d("wechat", "wechat share resp transaction: " + baseResp.transaction);
        // Unsupported, denied and cancelled results share one branch. Other failure codes fall to
        // default, which sends no broadcast, but the listener is still notified below.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // The failure broadcast is sent only for login responses; a failed share sends
                // nothing.
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    try {
                        Log.d("wechat", "wechat auth resp broadcast fail");
                        Intent authIntent = new Intent(INTENT_AUTH_CODE);
                        // Setting the package limits delivery to receivers inside this app.
                        authIntent.setPackage(getPackageName());
                        authIntent.putExtra("code", "");
                        sendBroadcast(authIntent);
                    } catch (Exception e) {
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        try {
                            String code = ((SendAuth.Resp)baseResp).code;
                            // A successful login with a null or empty code sends no broadcast at
                            // all.
                            if (!TextUtils.isEmpty(code)) {
                                Log.d("wechat", "wechat auth resp broadcast success");
                                Intent authIntent = new Intent(INTENT_AUTH_CODE);
                                authIntent.setPackage(getPackageName());
                                authIntent.putExtra("code", code);
                                sendBroadcast(authIntent);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    default:
                        try {
                            // The broadcast needs a transaction, but the success toast below is
                            // shown either way.
                            if (!TextUtils.isEmpty(baseResp.transaction)) {
                                Log.d("wechat", "wechat share resp broadcast success");
                                Intent intent = new Intent(INTENT_SHARE_SUCCESS);
                                intent.setPackage(getPackageName());
                                intent.putExtra("origin", baseResp.transaction);
                                sendBroadcast(intent);
                            }

                            Toast.makeText(this, R.string.share_success, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                }
                break;
            default:
                break;
        }

        // The listener runs for every response type and outcome, after any broadcast.
        if (mListener != null) {
            mListener.onResp(baseResp.errCode);
        }
        finish();
    }
}
