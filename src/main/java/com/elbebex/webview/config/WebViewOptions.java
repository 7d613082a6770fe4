package com.elbebex.webview.config;

import android.webkit.WebSettings;

/** How a WkWebView is set up: script, DOM storage, zoom, cache mode, and who shows it (source). */
public class WebViewOptions {

    private boolean javaScriptEnabled = true;
    private boolean domStorageEnabled = true;
    private boolean zoomEnabled;
    private int cacheMode = WebSettings.LOAD_DEFAULT;
    private String source;

    public void setJavaScriptEnabled(boolean javaScriptEnabled) {
        this.javaScriptEnabled = javaScriptEnabled;
    }

    public void setDomStorageEnabled(boolean domStorageEnabled) {
        this.domStorageEnabled = domStorageEnabled;
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    /** Puts the options into the web view's settings. */
    public void apply(WebSettings settings) {
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setDomStorageEnabled(domStorageEnabled);
        settings.setSupportZoom(zoomEnabled);
        settings.setBuiltInZoomControls(zoomEnabled);
        settings.setCacheMode(cacheMode);
    }
}
