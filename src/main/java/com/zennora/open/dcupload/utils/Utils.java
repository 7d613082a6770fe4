package com.zennora.open.dcupload.utils;

import java.security.MessageDigest;

/**
 * Digest and hex helpers of the upload stack.
 */
public class Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; "" if the digest is not available.
     */
    public static String md5(String plain) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return toHexString(md.digest(plain.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
