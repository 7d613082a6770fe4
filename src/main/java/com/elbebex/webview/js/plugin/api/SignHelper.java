package com.elbebex.webview.js.plugin.api;

import com.elbebex.webview.WkWebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Signing for pages: signMd is the MD5 (hex) of the text; signParams/signCustomParams add "sign",
 * the MD5 of the parameters as sorted "key=value" pairs joined by "&" (signParams adds "ts" first).
 */
public class SignHelper {

    public interface Callback {
        void onResult(String params);
    }

    /** The device and app facts a page asks for, with the current time, as JSON. */
    public void fetchInfo(WkWebView webView, Map<String, Object> params, Callback callback) {
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) new DeviceInfoProvider().getDeviceInfo(webView);
        info.put("ts", String.valueOf(System.currentTimeMillis()));
        callback.onResult(new JSONObject(info).toString());
    }

    public void signParams(String content, Callback callback) {
        try {
            JSONObject params = new JSONObject(content);
            params.put("ts", String.valueOf(System.currentTimeMillis()));
            callback.onResult(sign(params));
        } catch (JSONException e) {
            callback.onResult("");
        }
    }

    public void signCustomParams(String content, Callback callback) {
        try {
            callback.onResult(sign(new JSONObject(content)));
        } catch (JSONException e) {
            callback.onResult("");
        }
    }

    public void signMd(String content, Callback callback) {
        callback.onResult(md5(content));
    }

    private static String sign(JSONObject params) throws JSONException {
        List<String> keys = new ArrayList<String>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(key).append('=').append(params.get(key));
        }
        params.put("sign", md5(text.toString()));
        return params.toString();
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
