/*
 * Encrypts and decrypts strings with AES in CBC mode without cipher padding, using the bytes of
 * caller-supplied key and IV strings and exchanging ciphertext as uppercase hex. encrypt pads the
 * text with spaces to a multiple of 16 bytes first, and decrypt returns the text with those spaces
 * still attached. Both return null for null or empty input.
 */
package com.zennora.openapi.common.utils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 算法工具类
 */
public class AESUtils {

    private static final String ALGORITHM = "AES/CBC/NoPadding";
    private static final String KEY_ALGORITHM = "AES";
    private static final String ENCODING = "utf-8";

    /**
     * 二进制转十六进制字符串（大写）
     */
    public static String byte2hex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            // Masking with 0xFF keeps negative bytes positive, so -1 becomes ff rather than
            // ffffffff; single digits get a leading zero so every byte takes two characters.
            stmp = Integer.toHexString(b[n] & 0xFF);
            if (stmp.length() == 1)
                sb.append("0").append(stmp);
            else
                sb.append(stmp);
        }

        return sb.toString().toUpperCase();
    }

    /**
     * AES解密
     *
     * @param content  待解密内容
     * @return 解密后内容，解密失败时返回原内容
     */
    public static String decrypt(String content,String key,String  iv) {
        if (content == null || content.length() == 0) {
            return null;
        }

        try {
            // 获得密钥
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), KEY_ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            // 初始化密码器
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            // init throws unless the key is 16, 24 or 32 bytes and the IV is 16 bytes, both taken
            // from the strings in the default charset; the catch below then applies.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec);
            // 十六进制解码后解密
            byte[] result = cipher.doFinal(hex2byte(content.getBytes(ENCODING)));
            return new String(result, ENCODING);
        } catch (Exception e) {
            // Any failure, including odd-length or non-hex input rejected by hex2byte, hands back
            // the input string unchanged.
            return content;
        }
    }

    /**
     * AES加密
     *
     * @param content 待加密内容
     * @return 加密后内容，加密失败时返回原内容
     */
    public static String encrypt(String content,String key,String  iv) {
        if (content == null || content.length() == 0) {
            return null;
        }

        String strReturn = content;

        try {
            // 获得密钥
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), KEY_ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            // 初始化密码器
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec);
            // 结果转为十六进制字符串
            strReturn = byte2hex(cipher.doFinal(padString(content).getBytes(ENCODING)));
        } catch (Exception e) {
        }

        // Still holds the plaintext if encryption threw, so the returned value is ciphertext only
        // on success.
        return strReturn;
    }

    /**
     * 16进制的字符串转换为二进制字节数组
     *
     * @param b 可能含大写字符的16进制字节数组
     */
    public static byte[] hex2byte(byte[] b) {
        if ((b.length % 2) != 0)
            throw new IllegalArgumentException("the length of the byte[] is not even:["+b.length+"]");
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            // Each pair of bytes is read as a two-digit hex number, so "FF" parses to 255 and the
            // byte cast wraps it to -1.
            String item = new String(b, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }

    /**
     * 用空格补齐到 16 字节的整数倍
     *
     * @throws UnsupportedEncodingException
     */
    private static String padString(String str) throws UnsupportedEncodingException {
        int len = 16;
        int size = str.getBytes(ENCODING).length;
        // A length that is already a multiple of 16 still gets a full block: 16 bytes gives 16 - 0
        // = 16 spaces, while 20 bytes gives 16 - 4 = 12.
        int left = len - size % len;
        for (int i = 0; i < left; i++) {
            str += " ";
        }

        return str;
    }
}
