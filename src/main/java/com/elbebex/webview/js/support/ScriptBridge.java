package com.elbebex.webview.js.support;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

/**
 * Answers a page: calls the page function named by the callback with the result as JSON
 * (an InvokeResult as {"retcode":code,"retmsg":data}), on the web view's thread.
 */
public class ScriptBridge {

    private static final Pattern FUNCTION_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    private volatile boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void invoke(final WebView webView, Object callback, Object result) {
        if (!enabled || webView == null || callback == null || !FUNCTION_NAME.matcher(callback.toString()).matches()) {
            return;
        }
        final String script = callback + "(" + toJson(result) + ");";
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    private static String toJson(Object result) {
        if (result instanceof InvokeResult) {
            JSONObject json = new JSONObject();
            try {
                json.put("retcode", ((InvokeResult) result).getCode());
                json.put("retmsg", JSONObject.wrap(((InvokeResult) result).getData()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();
        }
        Object wrapped = JSONObject.wrap(result);
        if (wrapped == null) {
            return "null";
        }
        return wrapped instanceof String ? JSONObject.quote((String) wrapped) : wrapped.toString();
    }
}
