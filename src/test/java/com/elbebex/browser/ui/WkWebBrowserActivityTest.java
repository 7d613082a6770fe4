package com.elbebex.browser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.elbebex.browser.WkBrowserWebView;
import com.elbebex.webview.js.WkWebViewScript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WkWebBrowserActivityTest {

    @Test
    public void opensTheUrlAndAnswersAWifikeyCallThroughTheCallback() {
        String url = "https://page.test/index.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WkWebBrowserActivity.class)
                .setData(Uri.parse(url));
        WkWebBrowserActivity activity = Robolectric.buildActivity(WkWebBrowserActivity.class, intent).setup().get();

        WkBrowserWebView webView = ((WkWebFragment) activity.getWebFragment()).getWebView();
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(url, shadow.getLastLoadedUrl());

        WkWebViewScript wifikey = (WkWebViewScript) shadow.getJavascriptInterface("wifikey");
        wifikey.isAppInstalled("{\"onResult\":\"onInstalled\",\"packageName\":\"com.elbebex.mastersim\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onInstalled({\"retcode\":0,\"retmsg\":true});", shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void aPageWithTheCloseButtonStillGetsTheMenuItAskedFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WkWebBrowserActivity.class)
                .setData(Uri.parse("https://page.test/index.html"))
                .putExtra("useCloseHome", true).putExtra("showMenu", true);
        WkWebBrowserActivity activity = Robolectric.buildActivity(WkWebBrowserActivity.class, intent).setup().get();

        assertTrue(activity.getActionTopBar().getmIconMenuContainer().getChildCount() > 0);
    }
}
