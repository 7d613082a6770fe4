/*
 * Encrypts and decrypts strings with AES in CBC mode using a fixed key and IV. The plaintext is
 * zero-padded to a 16-byte multiple and the ciphertext is carried as URL-safe Base64 with no
 * padding or line breaks. Decrypt reverses these steps and trims the trailing zero bytes. Both
 * public methods are synchronized because they re-init and use one shared Cipher instance.
 */
package com.zennora.open.sec.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.zennora.open.data.log.WKLog;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecUtils {
    /**
     * The IV and key are taken from the bytes of 16-character strings in the platform default
     * charset.
     */
    private static final IvParameterSpec defaultIv = new IvParameterSpec("AES_IV__16_BYTES".getBytes());
    private static final SecretKeySpec defaultKey = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES");
    private static Cipher defaultCipher;

    public static synchronized String encrypt(String src) {
        if (!TextUtils.isEmpty(src)) {
            try {
                getDefaultCipher().init(Cipher.ENCRYPT_MODE, defaultKey, defaultIv);
                // NoPadding needs input that is a multiple of 16 bytes, so padBytes is applied
                // first.
                final byte[] encryptData = defaultCipher.doFinal(padBytes(src.getBytes()));
                return Base64.encodeToString(encryptData, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            } catch (Exception e) {
                WKLog.e(e);
                // On any failure the input string comes back unchanged, so the caller gets
                // plaintext and cannot tell from the result alone.
                return src;
            }
        } else {
            return src;
        }
    }

    public static synchronized String decrypt(String conv) {
        if (!TextUtils.isEmpty(conv)) {
            try {
                getDefaultCipher().init(Cipher.DECRYPT_MODE, defaultKey, defaultIv);
                final byte[] decryptData = Base64.decode(conv, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                final byte[] plainData = defaultCipher.doFinal(decryptData);
                int len = plainData.length;
                // Removes the zero padding by trimming trailing 0 bytes. A plaintext that itself
                // ended in zero bytes loses them too.
                while (len > 0 && plainData[len - 1] == 0) {
                    len--;
                }
                return new String(plainData, 0, len);
            } catch (Exception e) {
                WKLog.e(e);
                return conv;
            }
        } else {
            return conv;
        }
    }

    /**
     * Creates the Cipher lazily. If getInstance throws, this returns null, and the callers' init
     * call then throws, which their catch blocks turn into returning the input.
     */
    private static Cipher getDefaultCipher() {
        if (defaultCipher != null) {
            return defaultCipher;
        }

        synchronized (SecUtils.class) {
            if (defaultCipher == null) {
                try {
                    defaultCipher = Cipher.getInstance("AES/CBC/NoPadding");
                } catch (Throwable t) {

                }
            }
        }

        return defaultCipher;
    }

    private static byte[] padBytes(byte[] srcData) {
        if (srcData.length % 16 != 0) {
            // Rounds the length up to the next multiple of 16; the new bytes stay zero. For 20
            // bytes: 20/16 = 1, then (1+1)*16 = 32.
            byte[] np = new byte[(srcData.length / 16 + 1) * 16];
            System.arraycopy(srcData, 0, np, 0, srcData.length);
            return np;
        } else {
            return srcData;
        }

    }
}
