package com.elbebex.webview.event;

import com.elbebex.webview.WkWebView;
import com.elbebex.webview.event.model.WebViewEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/** Hands an event to every live web view of the app (each posts it on its own thread). */
public class EventDispatcher {

    private final Set<WkWebView> webViews = Collections.newSetFromMap(new WeakHashMap<WkWebView, Boolean>());

    public synchronized void register(WkWebView webView) {
        webViews.add(webView);
    }

    public synchronized void unregister(WkWebView webView) {
        webViews.remove(webView);
    }

    public void dispatch(WebViewEvent event) {
        List<WkWebView> targets;
        synchronized (this) {
            targets = new ArrayList<WkWebView>(webViews);
        }
        for (WkWebView webView : targets) {
            webView.postEvent(event);
        }
    }
}
