package com.zennora.open.config.util;

import com.zennora.openapi.common.WKCommon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Sign of a pushed configuration. The signed text is every domain except "sign", sorted by name,
 * as "domain=json" joined by "&"; its MD5 (hex) is what the server puts, AES-encrypted with the
 * app's key and IV (AES/CBC, space padded, hex), into "sign".
 */
public class MsgUtils {

    public static String toSignString(JSONObject pushJson) {
        List<String> domains = new ArrayList<String>();
        Iterator<String> keys = pushJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!"sign".equals(key)) {
                domains.add(key);
            }
        }
        Collections.sort(domains);
        StringBuilder sb = new StringBuilder();
        for (String domain : domains) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(domain).append('=').append(pushJson.opt(domain));
        }
        return sb.toString();
    }

    /**
     * The MD5 the sign carries, or null when it does not decrypt with the app's key.
     */
    public static String deSign(String sign) {
        WKCommon common = WKCommon.getInstance();
        if (common.getAesKey() == null || common.getAesIv() == null) {
            return null;
        }
        try {
            if (sign.length() % 2 != 0) {
                return null;
            }
            byte[] data = new byte[sign.length() / 2];
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) Integer.parseInt(sign.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(common.getAesKey().getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(common.getAesIv().getBytes("UTF-8")));
            return new String(cipher.doFinal(data), "UTF-8").trim();
        } catch (Exception e) {
            return null;
        }
    }
}
