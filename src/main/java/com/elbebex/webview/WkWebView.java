package com.elbebex.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.elbebex.webview.config.WebViewOptions;
import com.elbebex.webview.event.EventDispatcher;
import com.elbebex.webview.event.WebViewEventListener;
import com.elbebex.webview.event.model.WebViewEvent;
import com.elbebex.webview.handler.WebChromeClientHandler;
import com.elbebex.webview.handler.WebViewClientHandler;
import com.elbebex.webview.js.WkWebViewScript;
import com.elbebex.webview.js.plugin.api.SignHelper;
import com.elbebex.webview.support.ServiceLocator;
import com.elbebex.webview.support.WebViewListener;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's web view: JavaScript on, its page and progress events handed to listeners, and the
 * script bridge WkWebViewScript added under the name the pages call, "wifikey".
 */
public class WkWebView extends WebView {

    public static final String JS_BRIDGE_NAME = "wifikey";
    private static final String JS_API_VERSION = "1.0";

    private final List<WebViewEventListener> listeners = new CopyOnWriteArrayList<WebViewEventListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final WebSupport webSupport = new WebSupport();
    private final JSAPIAuth jsapiAuth = new JSAPIAuth();
    private WebViewListener webViewListener;

    public WkWebView(Context context) {
        super(context);
        init();
    }

    public WkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClientHandler(this));
        setWebChromeClient(new WebChromeClientHandler(this));
        addJavascriptInterface(new WkWebViewScript(this), JS_BRIDGE_NAME);
        ServiceLocator.getService(EventDispatcher.class).register(this);
    }

    public JSAPIAuth getJSAPIAuth() {
        return jsapiAuth;
    }

    public WebSupport getWebSupport() {
        return webSupport;
    }

    public String getVersion() {
        return JS_API_VERSION;
    }

    public void setWebViewOptions(WebViewOptions options) {
        options.apply(getSettings());
    }

    /** The host that decides navigation and windows and hears focus and scrolling (none: the view does). */
    public void setWebViewListener(WebViewListener listener) {
        webViewListener = listener;
    }

    public WebViewListener getWebViewListener() {
        return webViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (webViewListener != null) {
            webViewListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void addEventListener(WebViewEventListener listener) {
        listeners.add(listener);
    }

    public void removeEventListener(WebViewEventListener listener) {
        listeners.remove(listener);
    }

    /** Hands the event to the listeners on the calling thread. */
    public void dispatchEvent(WebViewEvent event) {
        for (WebViewEventListener listener : new ArrayList<WebViewEventListener>(listeners)) {
            listener.onEvent(event);
        }
    }

    /** Hands the event to the listeners on the main thread (bridge calls come on another one). */
    public void postEvent(final WebViewEvent event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchEvent(event);
            }
        });
    }

    @Override
    public void destroy() {
        ServiceLocator.getService(EventDispatcher.class).unregister(this);
        listeners.clear();
        super.destroy();
    }

    /** The components of this web view, one of each class, made with a (WkWebView) constructor. */
    public class WebSupport {
        private final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

        public synchronized <T> T getComponent(Class<T> cls) {
            Object component = components.get(cls);
            if (component == null) {
                try {
                    Constructor<T> constructor = cls.getConstructor(WkWebView.class);
                    component = constructor.newInstance(WkWebView.this);
                } catch (Exception e) {
                    throw new IllegalStateException("no component " + cls.getName(), e);
                }
                components.put(cls, component);
            }
            return cls.cast(component);
        }
    }

    /** A page's init call is trusted when its sign is the app's signMd of appId and timestamp. */
    public static class JSAPIAuth {
        public boolean verify(String appId, String timestamp, String sign) {
            if (appId == null || timestamp == null || sign == null) {
                return false;
            }
            return sign.equalsIgnoreCase(SignHelper.md5(appId + timestamp));
        }
    }
}
