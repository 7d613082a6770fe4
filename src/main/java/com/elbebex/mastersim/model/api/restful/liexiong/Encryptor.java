/*
 * Static helpers for hashing and AES. MD5 gives lowercase hex and SHA256 gives Base64. The ByMd5
 * variants split the MD5 hex of a passphrase into a key and an IV before calling encrypt or
 * decrypt. Cipher text travels as URL-safe Base64, so decrypt accepts what encrypt returns.
 */
package com.elbebex.mastersim.model.api.restful.liexiong;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryptor {

    /**
     * Returns an empty string instead of propagating when hashing or the charset lookup throws.
     */
    public static String MD5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(s.getBytes(Charset.defaultCharset().name()));
            return byte2hex(bytes);
        } catch (Exception e) {
            return "";
        }
    }

    public static String SHA256(String str) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(str.getBytes());
        byte[] encoded = digest.digest();
        return Base64.encodeToString(encoded, Base64.DEFAULT);
    }

    /**
     * Each byte becomes two hex digits. For example, 0x0A gives "a" from toHexString, which is
     * padded to "0a", so 16 digest bytes give 32 characters.
     */
    private static String byte2hex(byte[] bytes) {
        StringBuffer sign = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
                sign.append(hex);
            } else {
                sign.append(hex);
            }
        }
        return sign.toString();
    }


    /**
     * Key and IV are the raw charset bytes of the strings, so each must encode to a length AES
     * accepts (16, 24 or 32 bytes for the key, 16 for the IV). Any failure is rethrown unchecked.
     */
    public static String decrypt(String secret, String iv, String data) {
        try {
            IvParameterSpec keyIV = new IvParameterSpec(iv.getBytes(Charset.defaultCharset().name()));
            SecretKeySpec key = new SecretKeySpec(secret.getBytes(Charset.defaultCharset().name()), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, key, keyIV);
            byte[] decodeText = cipher.doFinal(Base64.decode(data, Base64.URL_SAFE));
            return new String(decodeText);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String decryptByMd5(String md5, String data) {
        // The 32 hex characters are split in half: the first 16 become a 16-byte key (AES-128) and
        // the last 16 become the IV.
        String md5Str = MD5(md5);
        String part1 = md5Str.substring(0, 16);
        String part2 = md5Str.substring(16, 32);
        return decrypt(part1, part2, data);
    }

    public static String encrypt(String secret, String iv, String data) {
        try {
            IvParameterSpec keyIV = new IvParameterSpec(iv.getBytes(Charset.defaultCharset().name()));
            SecretKeySpec key = new SecretKeySpec(secret.getBytes(Charset.defaultCharset().name()), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, key, keyIV);
            byte[] encodeText = cipher.doFinal(data.getBytes(Charset.defaultCharset().name()));
            return new String(Base64.encode(encodeText, Base64.URL_SAFE));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same key and IV derivation as decryptByMd5, so the same passphrase reverses the
     * result.
     */
    public static String encryptByMd5(String md5, String data) {
        String md5Str = MD5(md5);
        String part1 = md5Str.substring(0, 16);
        String part2 = md5Str.substring(16, 32);
        return encrypt(part1, part2, data);
    }
}
