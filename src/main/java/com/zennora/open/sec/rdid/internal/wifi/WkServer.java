/*
 * Builds the encrypted, signed parameter set for a server request. A single shared instance holds
 * the app id, channel, AES key and IV, and MD5 key, which init stores. getPublicParams and
 * signParams read those fields, so init must run first. signParams turns the caller's map into
 * JSON and URI-encodes it. It then encrypts that text with encryptAES, which pads with spaces,
 * runs AES/CBC and outputs hex. Finally it refills the same map with an envelope signed by sign.
 * convertMapToUrlParam can turn any such map into a query string.
 */
package com.zennora.open.sec.rdid.internal.wifi;

import android.content.Context;
import android.net.Uri;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.udid.internal.util.HexUtil;
import com.zennora.open.config.util.Md5Util;
import com.zennora.open.udid.internal.wifi.WkPlatform;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class WkServer {

    /**
     * Created lazily by getInstance; the synchronized accessor ensures that concurrent first calls
     * share one object.
     */
    private static WkServer mInstance = null;

    public String appId;
    public String channel;
    public String aesKey;
    public String aesIv;
    public String md5Key;

    private Context mContext;

    private WkServer() {
    }

    public static synchronized WkServer getInstance() {
        if (mInstance == null) {
            mInstance = new WkServer();
        }
        return mInstance;
    }

    public void init(Context context, String appId, String aesKey, String aesIv, String md5Key, String channel) {
        mContext = context;
        this.appId = appId;
        this.aesKey = aesKey;
        this.aesIv = aesIv;
        this.md5Key = md5Key;
        this.channel = channel;
    }

    /**
     * Keys are sorted and only their values are concatenated, followed by md5Key, before hashing.
     * For example, {a:"1", b:"2"} with key "k" hashes "12k". A null value would append the text
     * "null".
     */
    private static String sign(Map<String, String> params, String md5Key) {
        Object[] keyArray = params.keySet().toArray();
        Arrays.sort(keyArray);
        StringBuilder builder = new StringBuilder();
        for (Object key : keyArray) {
            builder.append(params.get(key));
        }
        builder.append(md5Key);
        return Md5Util.md5(builder.toString());
    }

    /**
     * Pairs follow the map's iteration order. A null value is encoded as an empty string, and a
     * null map yields "".
     */
    public static String convertMapToUrlParam(Map<String, String> param) {
        String targetUrl = "";

        if (param != null) {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            for (String key : param.keySet()) {
                if (i > 0) {
                    sb.append("&");
                }

                String value = param.get(key);
                try {
                    String encodeKey = URLEncoder.encode(key, "UTF-8");
                    if (value == null) {
                        value = "";
                    }
                    String encodeValue = URLEncoder.encode(value, "UTF-8");

                    sb.append(encodeKey).append("=").append(encodeValue);

                } catch (UnsupportedEncodingException e) {
                    WKLog.e(e);
                }
                i++;
            }
            targetUrl = sb.toString();
        }
        return targetUrl;
    }

    /**
     * Always appends between 1 and 16 spaces so the length becomes a multiple of 16, because the
     * cipher below uses NoPadding. A length of 20 gets 12 spaces, giving 32; a length of 16 gets
     * 16 spaces, also giving 32. The count is in chars, which matches the byte count only for
     * ASCII text; signParams URI-encodes the text first.
     */
    private static String padString(String source) {
        int paddingChar = 32; // <SP>
        int size = 16;
        int x = source.length() % size;
        int padLength = size - x;
        for (int i = 0; i < padLength; i++) {
            source += (char) paddingChar;
        }
        return source;
    }

    /**
     * Returns "" for empty content or any cipher failure. If the key or IV is missing, the content
     * is returned unencrypted. Otherwise the result is the ciphertext as hex.
     */
    public static String encryptAES(String content, String key, String iv) {

        if (content == null || content.length() == 0) {
            return "";
        }

        if (key == null || key.length() == 0 || iv == null || iv.length() == 0) {
            return content;
        }

        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES" + "/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] encryData = cipher.doFinal(padString(content).getBytes());
            return HexUtil.toHexString(encryData);

        } catch (Exception ex) {
            WKLog.e(ex);
            return "";
        }
    }

    /**
     * Returns a new map on each call, with the current time in milliseconds as TS.
     */
    public HashMap<String, String> getPublicParams() {
        HashMap<String, String> publicParams = new HashMap<String, String>();
        publicParams.put(WkParams.APPID, getInstance().appId);
        publicParams.put(WkParams.VERNAME, WkPlatform.getAppVersionName(mContext));
        publicParams.put(WkParams.VERCODE, WkPlatform.getAppVersionCode(mContext) + "");
        publicParams.put(WkParams.CHANID, getInstance().channel);
        publicParams.put(WkParams.TS, System.currentTimeMillis() + "");

        return publicParams;
    }


    /**
     * Encrypts the request params and replaces them with the signed envelope.
     *
     * @param pid 接口id
     */
    public HashMap<String, String> signParams(String pid, HashMap<String, String> reqParams) {
        try {
            // The JSON snapshot must be taken before clear(), because the same map object is
            // reused as the envelope and returned to the caller.
            String rawContent = new JSONObject(reqParams).toString();
            reqParams.clear();
            reqParams.put(WkParams.PID, pid);
            reqParams.put(WkParams.APPID, appId);
            reqParams.put(WkParams.ET, WkParams.ENCRYPT_TYPE_AES);
            reqParams.put(WkParams.ED, encryptAES(Uri.encode(rawContent.trim(), "UTF-8"), aesKey, aesIv));
            reqParams.put(WkParams.ST, WkParams.ENCRYPT_TYPE_MD5);
            // The signature is added last, so it covers exactly the five envelope values put above
            // and excludes itself. If any step throws, the error is logged and the map is returned
            // as far as it got.
            reqParams.put(WkParams.SIGN, sign(reqParams, md5Key));
        } catch (Exception e) {
            WKLog.e(e);
        }

        return reqParams;

    }
}
