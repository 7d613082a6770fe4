package com.raltarel.feed.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.common.base.Logger;
import app.common.handler.MessageBus;

/**
 * The feed's WebView. It reports page events through MessageBus, to the handler set by
 * setHandlerId or else to every handler of the ids given to addMessageIds: 58202100 page started,
 * 58202101 page finished, 58202103 url changed, 58202104 progress, 58202105 error and 58202106 a
 * link to open elsewhere (when setShouldOverrideUrl(true)). Subclasses send 58202102.
 */
public class SystemWebView extends WebView {
    protected String messageTarget;
    private int[] messageIds;
    private boolean shouldOverrideUrl;

    public SystemWebView(Context context) {
        super(context);
        init();
    }

    public SystemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SystemWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                send(58202100, 0, 0, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                send(58202101, 0, 0, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                send(58202103, 0, 0, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    send(58202105, 0, 0, error);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (shouldOverrideUrl && url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    send(58202106, 0, 0, url);
                    return true;
                }
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                send(58202104, newProgress, 0, null);
            }
        });
    }

    public void setHandlerId(String id) {
        this.messageTarget = id;
    }

    public void addMessageIds(int[] ids) {
        this.messageIds = ids;
    }

    public void setShouldOverrideUrl(boolean shouldOverrideUrl) {
        this.shouldOverrideUrl = shouldOverrideUrl;
    }

    protected void send(int what, int arg1, int arg2, Object obj) {
        if (messageTarget != null) {
            MessageBus.dispatch(messageTarget, what, arg1, arg2, obj);
        } else if (messageIds != null) {
            for (int id : messageIds) {
                if (id == what) {
                    MessageBus.post(what, arg1, arg2, obj);
                    break;
                }
            }
        }
    }

    /**
     * Stops the page and frees the view; it is not used afterwards.
     */
    public void release() {
        Logger.debug("release");
        stopLoading();
        removeJavascriptInterface("wifikeyJsBridge");
        setWebViewClient(new WebViewClient());
        setWebChromeClient(null);
        destroy();
    }
}
