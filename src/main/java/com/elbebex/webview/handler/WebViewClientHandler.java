package com.elbebex.webview.handler;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elbebex.webview.WkWebView;
import com.elbebex.webview.event.model.WebViewEvent;

/** Turns the page callbacks of a WkWebView into its events; pages load in the same view. */
public class WebViewClientHandler extends WebViewClient {

    protected final WkWebView webView;

    public WebViewClientHandler(WkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.dispatchEvent(new WebViewEvent(WebViewEvent.EVENT_ON_PAGE_STARTED, url));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.dispatchEvent(new WebViewEvent(WebViewEvent.EVENT_ON_PAGE_FINISHED, url));
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        webView.dispatchEvent(new WebViewEvent(WebViewEvent.EVENT_ON_RECEIVE_ERROR, errorCode + " " + description + " " + failingUrl));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (webView.getWebViewListener() != null) {
            return webView.getWebViewListener().shouldOverrideUrlLoading(view, url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
