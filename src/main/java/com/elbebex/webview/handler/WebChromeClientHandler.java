package com.elbebex.webview.handler;

import android.os.Message;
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
        if (webView.getWebViewListener() != null) {
            webView.getWebViewListener().onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        webView.dispatchEvent(new WebViewEvent(WebViewEvent.EVENT_ON_RECEIVED_TITLE, title));
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (webView.getWebViewListener() != null) {
            return webView.getWebViewListener().onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        if (webView.getWebViewListener() != null) {
            webView.getWebViewListener().onCloseWindow();
        }
    }

    @Override
    public void onRequestFocus(WebView view) {
        super.onRequestFocus(view);
        if (webView.getWebViewListener() != null) {
            webView.getWebViewListener().onRequestFocus();
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (webView.getWebViewListener() != null) {
            webView.getWebViewListener().onHideCustomView();
        }
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
        if (webView.getWebViewListener() != null) {
            webView.getWebViewListener().onGeolocationPermissionsHidePrompt();
        }
    }
}
