package com.elbebex.webview.handler;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elbebex.webview.WkWebView;
import com.elbebex.webview.event.model.WebViewEvent;

/** Turns the progress and title of a WkWebView's page into its events. */
public class WebChromeClientHandler extends WebChromeClient {

    protected final WkWebView webView;

    public WebChromeClientHandler(WkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        webView.dispatchEvent(new WebViewEvent(WebViewEvent.EVENT_ON_PROGRESS_CHANGED, newProgress));
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        webView.dispatchEvent(new WebViewEvent(WebViewEvent.EVENT_ON_RECEIVED_TITLE, title));
    }
}
