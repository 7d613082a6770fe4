package com.elbebex.mastersim.view.web.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.config.SdkSwitch;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The page Navigator.toWeb opens: it loads, its title shows, and the page's msAndroid calls are
 * answered through its callbacks; a page that asks to be authorized is refused, as the app holds
 * no key to check it, and so gets no user info; a page of another site gets no answers.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsThePageAndAnswersItsBridgeCalls() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = host.getApplicationContext();
        new Navigator(new SdkSwitch(new OnlineConfigModel(context, null)), null)
                .toWeb(host, "https://pages.example/gift", true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://pages.example/gift", shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tool_bar_menu).getVisibility());
        shadow.getWebChromeClient().onReceivedTitle(webView, "New user gift");
        assertEquals("New user gift", ((TextView) activity.findViewById(R.id.tool_bar_title)).getText().toString());

        WebAppInterface bridge = (WebAppInterface) shadow.getJavascriptInterface(WebActivity.JS_INTERFACE_NAME);
        for (String call : new String[]{"getJsApiVersion", "init"}) {
            assertNotNull(call, WebAppInterface.class.getMethod(call, String.class).getAnnotation(JavascriptInterface.class));
        }
        bridge.getJsApiVersion("{\"onResult\":\"onVersion\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("onVersion({\"retcode\":0,\"retmsg\":\"5.1.1\"});", shadow.getLastEvaluatedJavascript());

        bridge.init("{\"auth\":\"onAuth\",\"appId\":\"a1\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        ShadowLooper.idleMainLooper();
        assertEquals("onAuth(false);", shadow.getLastEvaluatedJavascript());

        bridge.getUserInfo("{\"onResult\":\"onUser\"}");
        ShadowLooper.idleMainLooper();
        String answer = shadow.getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("onUser({\"retcode\":1,") && answer.contains("denied"));
        bridge.getDeviceInfo("{\"onResult\":\"onDevice\"}");
        ShadowLooper.idleMainLooper();
        assertFalse(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().contains("uhid"));
        assertEquals("", bridge.getcltInfo("uhid"));
    }

    @Test
    public void aPageALinkLeadsToOnAnotherSiteGetsNoLocation() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(new SdkSwitch(new OnlineConfigModel(host.getApplicationContext(), null)), null)
                .toWeb(host, "https://pages.example/gift", true);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(webView);
        WebAppInterface bridge = (WebAppInterface) shadow.getJavascriptInterface(WebActivity.JS_INTERFACE_NAME);

        for (String page : new String[]{"https://other.example/", "http://pages.example/gift"}) {
            shadow.getWebViewClient().onPageStarted(webView, page, null);
            bridge.getLocation("{\"onResult\":\"onPlace\"}");
            ShadowLooper.idleMainLooper();
            assertEquals(page, null, shadow.getLastEvaluatedJavascript());
        }
        shadow.getWebViewClient().onPageStarted(webView, "https://pages.example/rules", null);
        bridge.getLocation("{\"onResult\":\"onPlace\"}");
        ShadowLooper.idleMainLooper();
        assertTrue(shadow.getLastEvaluatedJavascript(), shadow.getLastEvaluatedJavascript().startsWith("onPlace({\"retcode\":0,"));
    }

    @Test
    public void aShareWithANumericTypeIsTaken() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(new SdkSwitch(new OnlineConfigModel(host.getApplicationContext(), null)), null)
                .toWeb(host, "https://pages.example/gift", true);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowWebView shadow = shadowOf((WebView) activity.findViewById(R.id.web_view));
        WebAppInterface bridge = (WebAppInterface) shadow.getJavascriptInterface(WebActivity.JS_INTERFACE_NAME);

        bridge.shareInfo("{\"onResult\":\"onShare\",\"type\":0,\"title\":\"Gift\",\"url\":\"https://pages.example/gift\"}");
        ShadowLooper.idleMainLooper();
        String answer = shadow.getLastEvaluatedJavascript();
        assertTrue(answer, answer == null || !answer.startsWith("onShare("));
    }

    @Test
    public void aPagesShareDataIsKeptApartFromTheAppsPreferences() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(new SdkSwitch(new OnlineConfigModel(host.getApplicationContext(), null)), null)
                .toWeb(host, "https://pages.example/gift", true);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WebAppInterface bridge = (WebAppInterface) shadowOf((WebView) activity.findViewById(R.id.web_view))
                .getJavascriptInterface(WebActivity.JS_INTERFACE_NAME);

        bridge.setShareData("{\"giftShown\":\"yes\"}");
        assertEquals("yes", bridge.getShareData("{\"key\":\"\\\"giftShown\\\"\"}"));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("giftShown"));
    }
}
