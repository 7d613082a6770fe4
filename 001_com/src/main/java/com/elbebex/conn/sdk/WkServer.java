package com.elbebex.conn.sdk;

import app.common.base.Logger;
import app.common.handler.AppContext;
import com.elbebex.conn.sdk.core.common.HttpClient;
import com.elbebex.conn.sdk.core.common.PrefsUtils;
import com.elbebex.conn.sdk.core.response.ConnectResult;

/**
 * Client of the Wi-Fi key-query server. Its address is the setting "key_query_url" in the
 * preference file "wksdk_server". A request is an HTTP POST of the protobuf body, with the
 * request version as parameter "v"; status 200 gives code "0" and the reply bytes, any other
 * status that code, and no answer at all code "-1".
 */
public class WkServer {
    public static final String PREFS = "wksdk_server";
    public static final String KEY_URL = "key_query_url";
    static final String DEFAULT_URL = "http://127.0.0.1:8090/ap/query";

    private String getUrl() {
        return PrefsUtils.getString3(AppContext.getContext(), PREFS, KEY_URL, DEFAULT_URL);
    }

    public ConnectResult request(String version, byte[] body) {
        String base = getUrl();
        String url = base + (base.contains("?") ? "&" : "?") + "v=" + version;
        HttpClient client = new HttpClient(url);
        client.setHeader("Content-Type", "application/octet-stream");
        HttpClient.HttpResponse response = client.postBody(body);
        if (response == null) {
            Logger.d("key query: no answer from " + url);
            return new ConnectResult("-1", "no answer", null);
        }
        if (response.code != 200) {
            return new ConnectResult(Integer.toString(response.code), response.message, null);
        }
        return new ConnectResult("0", response.message, response.body);
    }
}
