package com.elbebex.webview.js.plugin.api;

import android.webkit.JavascriptInterface;

import com.elbebex.webview.WkWebView;
import com.elbebex.webview.js.WkWebViewScript;

import org.json.JSONArray;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** For each API name a page asks about (a JSON array), whether the bridge offers it. */
public class JsApiChecker {

    public interface Callback {
        void onResult(Object params);
    }

    public void checkJsApi(WkWebView webView, String content, Callback callback) {
        Map<String, Object> result = new HashMap<String, Object>();
        try {
            JSONArray names = new JSONArray(content);
            for (int i = 0; i < names.length(); i++) {
                result.put(names.getString(i), offers(names.getString(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onResult(result);
    }

    private static boolean offers(String name) {
        for (Method method : WkWebViewScript.class.getMethods()) {
            if (method.getName().equals(name) && method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }
}
