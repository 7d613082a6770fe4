package com.elbebex.webview.support;

import android.app.Activity;
import android.net.Uri;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/** What the host of a WkWebView decides and hears: navigation, windows, focus, files, scrolling. */
public interface WebViewListener {
    void onGeolocationPermissionsHidePrompt();

    boolean shouldOverrideUrlLoading(WebView webView, String url);

    void onHideCustomView();

    void onRequestFocus();

    void onScrollChanged(int l, int t, int oldl, int oldt);

    void onProgressChanged(int newProgress);

    void onCloseWindow();

    boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture);

    Activity getActivity();
}
