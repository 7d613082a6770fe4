/*
 * Holds one shared set of app credentials and builds request parameters from it: common fields, a
 * URL query string, and an encrypted and signed payload. init must run first, because
 * getPublicParams and signParams read the context, app id and keys it stores. signParams turns the
 * caller's map into JSON, AES-encrypts it as hex through encryptAES and padString, and rebuilds
 * the same map with the envelope fields and an MD5 signature from sign.
 */
package com.zennora.open.udid.internal.wifi;

import android.content.Context;
import android.net.Uri;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.udid.internal.util.HexUtil;
import com.zennora.open.udid.internal.util.Md5Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class WkServer {

    private static WkServer mInstance;
    private Context         mContext;
    public String           appId;
    public String           aesKey;
    public String           aesIv;
    public String           md5Key;

    private WkServer() {
    }

    /**
     * Joins only the values, in ascending key order, then appends md5Key and hashes the result,
     * e.g. {a:"1", b:"2"} with key K hashes "12K". Keys themselves are not part of the hashed
     * text.
     */
    private static String sign(Map<String, String> paramsMap, String md5Key) {
        Object[] keys = paramsMap.keySet().toArray();
        Arrays.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (Object key : keys) {
            builder.append(paramsMap.get(key));
        }
        builder.append(md5Key);
        return Md5Util.md5(builder.toString());
    }

    /**
     * Joins URL-encoded key=value pairs with "&" in the map's iteration order; a null map gives
     * WkParams.EMPTY and a null value becomes an empty value.
     */
    public static String convertMapToUrlParam(Map<String, String> data) {
        String result = WkParams.EMPTY;
        if (data == null) {
            return result;
        }
        StringBuilder sb = new StringBuilder();
        Iterator<String> keys = data.keySet().iterator();
        for (int i = 0; keys.hasNext(); i++) {
            String key = keys.next();
            String value = data.get(key);
            if (i > 0) {
                sb.append("&");
            }
            try {
                String keyName = URLEncoder.encode(key, "UTF-8");
                if (value == null) {
                    value = "";
                }
                String valueStr = URLEncoder.encode(value, "UTF-8");
                sb.append(keyName);
                sb.append("=");
                sb.append(valueStr);
            } catch (UnsupportedEncodingException e) {
                WKLog.e(e);
            }
        }
        result = sb.toString();
        return result;
    }

    public static String encryptAES(String content, String key, String iv) {
        if (content == null || content.length() == 0) {
            return WkParams.EMPTY;
        }
        if (key == null || key.length() == 0 || iv == null || iv.length() == 0) {
            // A missing key or IV returns the content unencrypted.
            return content;
        }
        IvParameterSpec ivps = new IvParameterSpec(iv.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivps);
            byte[] encryResult = cipher.doFinal(padString(content).getBytes());
            return HexUtil.toHexString(encryResult);
        } catch (Exception e) {
            WKLog.e(e);
        }
        return WkParams.EMPTY;
    }

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls share one object.
     */
    public static synchronized WkServer getInstance() {
        if (mInstance == null) {
            mInstance = new WkServer();
        }
        return mInstance;
    }

    /**
     * Pads with spaces to a multiple of 16 counted in chars, e.g. "abc" gets 13 spaces; an aligned
     * string gets 16 more.
     */
    private static String padString(String source) {
        int paddingChar = 32;
        int size = 16;
        int x = source.length() % size;
        int padLength = size - x;
        for (int i = 0; i < padLength; i++) {
            source += (char) paddingChar;
        }
        return source;
    }

    public HashMap<String, String> getPublicParams() {
        HashMap<String, String> params = new HashMap<>();
        // Reads appId through the singleton, so init must have run on that instance or the value
        // is null.
        params.put(WkParams.APPID, WkServer.getInstance().appId);
        params.put(WkParams.VERNAME, WkPlatform.getAppVersionName(mContext));
        params.put(WkParams.VERCODE, WkPlatform.getAppVersionCode(mContext) + WkParams.EMPTY);
        params.put(WkParams.TS, System.currentTimeMillis() + WkParams.EMPTY);
        return params;
    }

    public void init(Context context, String appID, String aesKey, String aesIv, String md5Key) {
        this.mContext = context;
        this.appId = appID;
        this.aesKey = aesKey;
        this.aesIv = aesIv;
        this.md5Key = md5Key;
    }

    /**
     * Replaces the contents of the caller's map in place and returns that same map; if an
     * exception occurs, the map may already be partly rebuilt.
     */
    public HashMap<String, String> signParams(String pid, HashMap<String, String> params) {
        try {
            String jsonStr = new JSONObject(params).toString();
            // The JSON is captured before clearing, so the original entries survive only inside
            // the encrypted field.
            params.clear();
            params.put(WkParams.PID, pid);
            params.put(WkParams.APPID, appId);
            params.put(WkParams.ET, WkParams.ENCRYPT_TYPE_AES);
            params.put(WkParams.ED, encryptAES(Uri.encode(jsonStr.trim(), "UTF-8"), aesKey, aesIv));
            params.put(WkParams.ST, WkParams.ENCRYPT_TYPE_MD5);
            // The signature is added last so it covers every other envelope field, and it is not
            // part of its own hashed text.
            params.put(WkParams.SIGN, sign(params, md5Key));
        } catch (Exception e) {
            WKLog.e(e);
        }
        return params;
    }

}
