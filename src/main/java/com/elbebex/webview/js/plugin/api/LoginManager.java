package com.elbebex.webview.js.plugin.api;

import com.elbebex.webview.WkWebView;
import com.raltarel.core.account.Account;
import com.raltarel.core.account.BLAccountManager;

import java.util.HashMap;
import java.util.Map;

/** The signed-in user for pages, from the app's account manager. */
public class LoginManager {

    public interface Callback {
        void onResult(Object result);
    }

    public void getUserInfo(WkWebView webView, Callback callback) {
        callback.onResult(userInfo());
    }

    public boolean isGuest(WkWebView webView) {
        return !BLAccountManager.getInstance().isLogin();
    }

    /** Opens the app's sign-in; answers the user as it stands when the call returns. */
    public void register(WkWebView webView, String source, int loginMode, Callback callback) {
        BLAccountManager.getInstance().login(webView.getContext());
        callback.onResult(userInfo());
    }

    public void authorizedLogin(WkWebView webView, String json) {
        BLAccountManager.getInstance().login(webView.getContext());
    }

    public void authMobileDirect(WkWebView webView, String json) {
        BLAccountManager.getInstance().login(webView.getContext());
    }

    private Map<String, Object> userInfo() {
        Map<String, Object> info = new HashMap<String, Object>();
        Account account = BLAccountManager.getInstance().getAccount();
        boolean login = BLAccountManager.getInstance().isLogin() && account != null;
        info.put("isLogin", login);
        if (login) {
            info.put("uhid", account.getUhid());
            info.put("userId", account.getUserId());
            info.put("nickName", account.getNickName());
            info.put("avatar", account.getAvatar());
        }
        return info;
    }
}
