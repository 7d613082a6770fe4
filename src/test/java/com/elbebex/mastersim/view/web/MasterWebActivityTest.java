package com.elbebex.mastersim.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.elbebex.browser.WkBrowserWebView;
import com.elbebex.browser.ui.WkWebFragment;
import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.SdkInitial;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.login.LoginFixture;
import com.elbebex.mastersim.view.web.sub.WebActivity;
import com.elbebex.webview.WkWebView;
import com.elbebex.webview.js.WkWebViewScript;
import com.raltarel.core.account.BLAccountManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The carrier's login page in the master web screen: the page loads, its title shows in the
 * toolbar, the page gets the msAndroid bridge, its "push" opens a new web page and its "login
 * finished" call closes the screen; the web container's pages ("wifikey") get the app's signed-in
 * user.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterWebActivityTest {

    @After
    public void tearDown() {
        BLAccountManager.getInstance().setImpl(null);
    }

    private static JSONObject answer(ShadowWebView shadow) throws Exception {
        ShadowLooper.idleMainLooper();
        String js = shadow.getLastEvaluatedJavascript();
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }

    @Test
    public void loadsThePageAndAnswersItsBridge() throws Exception {
        ApiServer api = ApiServer.start();
        LoginFixture user = new LoginFixture();
        user.signIn(api, "18900004444");
        api.stop();
        SdkInitial.initSdk((MainApplication) RuntimeEnvironment.getApplication(), "test");
        String url = "https://pages.example/ctcc-login.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterWebActivity.class).setData(Uri.parse(url));
        MasterWebActivity activity = Robolectric.buildActivity(MasterWebActivity.class, intent).setup().get();
        WkBrowserWebView webView = ((WkWebFragment) activity.getWebFragment()).getWebView();
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());

        shadow.getWebChromeClient().onReceivedTitle(webView, "Carrier login");
        ShadowLooper.idleMainLooper();
        assertEquals("Carrier login", ((TextView) activity.findViewById(R.id.tool_bar_title)).getText().toString());

        WkWebViewScript wifikey = (WkWebViewScript) shadow.getJavascriptInterface(WkWebView.JS_BRIDGE_NAME);
        wifikey.hasUserLogin("{\"onResult\":\"onLogin\"}");
        assertTrue(answer(shadow).getBoolean("retmsg"));
        wifikey.getUserInfo("{\"onResult\":\"onUser\"}");
        assertEquals(user.userModel.getUHID(), answer(shadow).getJSONObject("retmsg").getString("uhid"));

        MasterWebActivity.WebAppInterface bridge = (MasterWebActivity.WebAppInterface) shadow.getJavascriptInterface("msAndroid");
        bridge.ms_pushWebView("https://pages.example/next.html");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://pages.example/next.html", next.getDataString());
        bridge.ms_didCTCCLoginFinish();
        assertTrue(activity.isFinishing());
    }
}
