package com.elbebex.webview.event;

import com.elbebex.webview.event.model.WebViewEvent;

public interface WebViewEventListener {
    void onEvent(WebViewEvent event);
}
