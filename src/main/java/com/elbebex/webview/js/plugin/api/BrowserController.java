package com.elbebex.webview.js.plugin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elbebex.webview.WkWebView;
import com.elbebex.webview.event.model.WebViewEvent;

/**
 * The browser around a page: a new page through the app's browser action, closing the page's
 * activity, history steps, and the menu and bar as events to the browser that shows the page.
 */
public class BrowserController {

    public static final String ACTION_BROWSER = "wifi.intent.action.BROWSER";

    public void openBrowser(WkWebView webView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = webView.getContext();
        Intent intent = new Intent(ACTION_BROWSER, Uri.parse(url));
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void closeBrowser(WkWebView webView) {
        if (webView.getContext() instanceof Activity) {
            ((Activity) webView.getContext()).finish();
        }
    }

    public void showOptionMenu(WkWebView webView) {
        webView.postEvent(new WebViewEvent(WebViewEvent.EVENT_SHOW_OPTION_MENU, null));
    }

    public void hideOptionMenu(WkWebView webView) {
        webView.postEvent(new WebViewEvent(WebViewEvent.EVENT_HIDE_OPTION_MENU, null));
    }

    public void showActionBar(WkWebView webView) {
        webView.postEvent(new WebViewEvent(WebViewEvent.EVENT_SHOW_ACTION_BAR, null));
    }

    public void hideActionBar(WkWebView webView) {
        webView.postEvent(new WebViewEvent(WebViewEvent.EVENT_HIDE_ACTION_BAR, null));
    }

    public void forward(final WkWebView webView, final int step) {
        go(webView, step);
    }

    public void backward(final WkWebView webView, final int step) {
        go(webView, -step);
    }

    private void go(final WkWebView webView, final int steps) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView.canGoBackOrForward(steps)) {
                    webView.goBackOrForward(steps);
                }
            }
        });
    }
}
