/*
 * Decodes a pushed configuration message, checks its signature and copies each JSON section into
 * the inherited configMap. The message is URL-safe Base64 of gzipped UTF-8 JSON. create decodes
 * it, returns null for blank input or blank text, and passes the JSON string to the constructors.
 * The JSONObject constructor needs a non-empty "sign" field. It takes the MD5 of
 * MsgUtils.toSignString of the whole object and compares it, ignoring case, with MsgUtils.deSign
 * of that sign. A mismatch throws SignException, so an instance exists only after the check
 * passed.
 */
package com.zennora.open.config;

import android.text.TextUtils;
import android.util.Base64;

import com.zennora.open.config.util.Md5Util;
import com.zennora.open.config.util.MsgUtils;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.dcpb.GZipUtils;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PUSH配置
 * 
 * 包含2个字段
 * <li>配置数据Base64后的json,即为完整的push配置json对应的gzip后的数据</li>
 * <li>配置数据的签名</li>
 * 
 */
public class ConfigByPush extends Config {

    public final JSONObject    pushJson;

    public final String        sign;

    public final String        md5;

    /**
     * 根据原始配置创建
     * 
     * @param configMsg
     * @return 如果出现问题，返回null
     * @throws JSONException
     */
    public static ConfigByPush create(String configMsg) throws SignException,
            JSONException {
        // Blank or whitespace-only messages yield null rather than an exception, and ConfigMgr
        // passes that null on as "no config".
        if (TextUtils.isEmpty(configMsg) || TextUtils.isEmpty(configMsg.trim())) {
            return null;
        }

        byte[] gzipBytes = Base64.decode(configMsg, Base64.URL_SAFE
                | Base64.NO_WRAP);
        byte[] jsonBytes = GZipUtils.unGZip(gzipBytes);

        String configJsonString = null;
        try {
            // If UTF-8 were unsupported, configJsonString would stay null and the blank check
            // below would return null.
            configJsonString = new String(jsonBytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            WKLog.w(e, "error config msg");
        }
        if (TextUtils.isEmpty(configJsonString)
                || TextUtils.isEmpty(configJsonString.trim())) {
            return null;
        }

        return new ConfigByPush(configJsonString);
    }

    public ConfigByPush(String configMsg) throws SignException, JSONException {
        this(new JSONObject(configMsg));
    }

    public ConfigByPush(JSONObject pushJsonObject) throws SignException,
            JSONException {
        super();
        WKLog.v("#ConfigSDK# Push config with sign[%s]",
                pushJsonObject.toString());
        this.pushJson = pushJsonObject;

        // optString gives an empty string for a missing key, so a message without "sign" fails
        // here before any hashing.
        sign = pushJson.optString("sign");
        if (TextUtils.isEmpty(sign)) {
            throw new SignException();
        }
        String encodeString = MsgUtils.toSignString(pushJson);
        // The hash covers MsgUtils.toSignString of the full object, which still includes the
        // "sign" field itself.
        md5 = Md5Util.md5(encodeString);

        if (isValid()) {
            WKLog.v("#ConfigSDK# Push config sign is VALID");
            Iterator<String> keys = pushJson.keys();
            while (keys.hasNext()) {
                String domain = keys.next();
                if (TextUtils.isEmpty(domain)) {
                    continue;
                }
                if ("sign".equals(domain)) {
                    continue;
                }
                // getJSONObject throws JSONException if any key other than "sign" holds a
                // non-object value, which aborts the whole construction.
                configMap.put(domain, pushJson.getJSONObject(domain));
            }
        } else {
            throw new SignException();
        }
    }

    /**
     * 验证签名
     */
    private boolean isValid() {
        String originSign = MsgUtils.deSign(sign);
        // Md5Util returns an empty string when hashing fails, and that case counts as an invalid
        // signature.
        if (!TextUtils.isEmpty(md5)) {
            return md5.equalsIgnoreCase(originSign);
        }
        return false;
    }
}
