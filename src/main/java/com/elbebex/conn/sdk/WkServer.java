package com.elbebex.conn.sdk;

import android.net.Uri;

import app.common.base.Logger;
import app.common.handler.AppContext;
import com.elbebex.conn.sdk.manager.AesCipher;
import com.raltarel.core.account.Account;
import com.zennora.openapi.common.WKCommon;
import com.elbebex.conn.sdk.core.common.HttpClient;
import com.elbebex.conn.sdk.core.common.PrefsUtils;
import com.elbebex.conn.sdk.core.response.ConnectResult;
import core.app.base.Signer;
import device.identity.DhidManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Client of the Wi-Fi key-query server. Its address is the setting "key_query_url" in the
 * preference file "wksdk_server". A request is an HTTP POST of the protobuf body, with the
 * request version as parameter "v" and the public parameters (getPubParams) after it; status 200
 * gives code "0" and the reply bytes, any other status that code, and no answer at all code "-1".
 */
public class WkServer {
    public static final String PREFS = "wksdk_server";
    public static final String KEY_URL = "key_query_url";
    static final String DEFAULT_URL = "http://127.0.0.1:8090/ap/query";

    private String getUrl() {
        return PrefsUtils.getString(AppContext.getContext(), PREFS, KEY_URL, DEFAULT_URL);
    }

    public ConnectResult request(String version, byte[] body) {
        String base = getUrl();
        String url = base + (base.contains("?") ? "&" : "?") + "v=" + version;
        for (Map.Entry<String, String> param : getPubParams().entrySet()) {
            url += "&" + param.getKey() + "=" + Uri.encode(param.getValue());
        }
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

    /** The app's id, as the app configured the SDKs (WKConfig). */
    public String getAppId() {
        return WKCommon.getInstance().getAppId();
    }

    public String getDhid() {
        return DhidManager.getDhid(AppContext.getContext(), "");
    }

    /** "" while nobody is signed in. */
    public String getUhid() {
        Account account = WkApplication.getUserInfo();
        return account != null ? account.getUhid() : "";
    }

    /** The public parameters of a request: app, channel, version, device and user ids, time. */
    public HashMap<String, String> getPubParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appId", getAppId());
        params.put("chanId", WKCommon.getInstance().getChannel());
        params.put("verCode", Integer.toString(AppContext.getAppVersion()));
        params.put("dhid", getDhid());
        params.put("uhid", getUhid());
        params.put("ts", Long.toString(System.currentTimeMillis()));
        return params;
    }

    /**
     * The request parameters as the server takes them: appId, pid, the AES-encrypted JSON of the
     * parameters "ed" with its mode flags "et"/"st", and the "sign" over those five entries.
     */
    public HashMap<String, String> signParams(String pid, HashMap<String, String> params) {
        WKCommon common = WKCommon.getInstance();
        HashMap<String, String> signed = new HashMap<String, String>();
        try {
            signed.put("appId", common.getAppId());
            signed.put("pid", pid);
            signed.put("ed", AesCipher.encryptAes(Uri.encode(new JSONObject(params).toString().trim(), "UTF-8"),
                    common.getAesKey(), common.getAesIv()));
            signed.put("et", "a");
            signed.put("st", "m");
            signed.put("sign", Signer.sign(signed, common.getMd5Key()));
        } catch (Exception e) {
            Logger.e(e);
        }
        return signed;
    }
}
