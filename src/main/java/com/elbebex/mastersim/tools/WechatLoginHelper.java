/*
 * Starts WeChat OAuth login through the shared WeChat API in MainApplication, asking for the
 * snsapi_userinfo scope. When WeChat is missing or its API level is too low, it instead broadcasts
 * the auth-code action to this app's own package with an empty code, so a listener for that action
 * learns no code was obtained.
 */
package com.elbebex.mastersim.tools;

import android.content.Context;
import android.content.Intent;

import com.elbebex.mastersim.MainApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WechatLoginHelper {

    private static final String TAG = "WechatLoginHelper";
    private static WechatLoginHelper instance;

    private WechatLoginHelper() {
    }

    public static WechatLoginHelper getInstance() {
        if (instance == null) {
            synchronized (WechatLoginHelper.class) {
                if (instance == null) {
                    instance = new WechatLoginHelper();
                }
            }
        }
        return instance;
    }

    public void authorize(Context context) {
        Loge.i(TAG, "authorizeByWechat: ");
        // With a null context the unavailable branch is skipped and sendReq is still attempted.
        if (!isAvailable() && context != null) {
            Loge.d("wechat", "wechat auth inavailable");
            Intent intent = new Intent("com.elbebex.mastersim.ACTION_AUTH_CODE");
            intent.setPackage(context.getPackageName());
            intent.putExtra("code", "");
            context.sendBroadcast(intent);
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "app_wechat";
        // 调用api接口发送数据到微信
        getApi().sendReq(req);
    }

    public IWXAPI getApi() {
        return MainApplication.sWXAPI;
    }

    public boolean isAvailable() {
        // Needs the app installed and a supported API level at or above the given constant;
        // getApi() must be non-null, as neither check guards it.
        return getApi().isWXAppInstalled() && getApi().getWXAppSupportAPI() >= 0x21020001;
    }

}
