package com.elbebex.browser;

import android.content.Context;
import android.util.AttributeSet;

import com.elbebex.webview.WkWebView;

/** The web view of the app's browser pages (layouts name it, e.g. the traffic usage card). */
public class WkBrowserWebView extends WkWebView {

    public WkBrowserWebView(Context context) {
        super(context);
    }

    public WkBrowserWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
