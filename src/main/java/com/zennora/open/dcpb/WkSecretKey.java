package com.zennora.open.dcpb;

import com.zennora.open.data.log.WKLog;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with PKCS#7 padding for the protobuf frames. Returns null when the key or IV is missing
 * or unusable (for example not 16, 24 or 32 bytes long) or the data does not decrypt.
 */
public class WkSecretKey {

    public static byte[] encryptAES(byte[] data, String key, String iv) {
        return doAES(Cipher.ENCRYPT_MODE, data, key, iv);
    }

    public static byte[] decryptAES(byte[] data, String key, String iv) {
        return doAES(Cipher.DECRYPT_MODE, data, key, iv);
    }

    private static byte[] doAES(int mode, byte[] data, String key, String iv) {
        if (data == null || data.length == 0 || key == null || iv == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(iv.getBytes("UTF-8")));
            return cipher.doFinal(data);
        } catch (Exception e) {
            WKLog.e(e);
            return null;
        }
    }
}
