/*
 * Encrypts and decrypts strings with AES in CBC mode, using space padding and hex text, and
 * recovers device identifiers that were RSA-encrypted and Base64-encoded. decryptAndVerifyUdid
 * Base64-decodes its input and the embedded public key, passes both to publicDecrypt, which splits
 * the ciphertext into key-sized blocks through rsaSplitCodec, and accepts the plaintext only if
 * verify matches it. All failures are logged or wrapped, and callers get an empty string or null
 * instead of an exception.
 */
package com.zennora.open.udid.internal.util;

import android.text.TextUtils;
import android.util.Base64;

import com.zennora.open.data.log.WKLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 安全类
 */
public class SecurityUtils {
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
    /**
     * Base64 text of an X.509-encoded RSA public key; decryptAndVerifyUdid decodes it before
     * handing it to getPublicKey.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDh4ciQe1HH5F4qMZoP9Kd9vX2tY1gsG5lH36IH8Y6ORvqJ23X9vTKJNQ/m++QO9CoTTOGPQCodi9GW6KzY3G7iqplVRN2bLtxcMeaj4r19VwI08LibjnDJ7uYxdUlA+t3jluFJ72S3hutj4fj1RBTE9KiJbCYHGGB1N7ln3+bR9wIDAQAB";
    private static final String RSA_ALGORITHM = "RSA";
    /**
     * Only exactly 32 hexadecimal characters of either case are accepted, because verify uses
     * matches() on the whole string.
     */
    private static final Pattern UDID_PATTERN = Pattern.compile("[0-9A-Fa-f]{32}");

    /**
     * Reverses encryptAES: content must be the hex string it produced, and key and iv are used as
     * their raw bytes.
     */
    public static String decryptAES(String content, String key, String iv) {
        if (content == null || content.length() == 0) {
            return "";
        }
        if (key == null || key.length() == 0 || iv == null || iv.length() == 0) {
            // Without a key or IV the input comes back unchanged, matching encryptAES, which also
            // skips encryption in that case.
            return content;
        }
        IvParameterSpec ivps = new IvParameterSpec(iv.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivps);
            byte[] original = cipher.doFinal(HexUtil.hexStringToByteArray(content));
            // With NoPadding the decrypted text still ends in the spaces padString appended, and
            // trim() removes them.
            return new String(original).trim();
        } catch (Exception e) {
            WKLog.e(e);
        }
        return "";
    }

    /**
     * Returns the decrypted identifier only when it is 32 hex characters; empty input, bad Base64,
     * a failed decryption or a non-matching result all give null.
     */
    public static String decryptAndVerifyUdid(String udid) {
        if (TextUtils.isEmpty(udid)) {
            return null;
        }
        try {
            byte[] decrypted = publicDecrypt(Base64.decode(udid, Base64.DEFAULT),
                    Base64.decode(PUBLIC_KEY, Base64.DEFAULT));
            String deviceId = new String(decrypted);
            if (verify(deviceId)) {
                return deviceId;
            }
        } catch (Exception e) {
            WKLog.e(e);
        }
        return null;
    }

    public static String encryptAES(String content, String key, String iv) {
        if (content == null || content.length() == 0) {
            return "";
        }
        if (key == null || key.length() == 0 || iv == null || iv.length() == 0) {
            // Without a key or IV the content is returned as plain text, not encrypted.
            return content;
        }
        IvParameterSpec ivps = new IvParameterSpec(iv.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivps);
            // NoPadding needs whole 16-byte blocks, so the text is first padded by padString.
            byte[] encryResult = cipher.doFinal(padString(content).getBytes());
            return HexUtil.toHexString(encryResult);
        } catch (Exception e) {
            WKLog.e(e);
        }
        return "";
    }

    private static RSAPublicKey getPublicKey(byte[] encodedKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(encodedKey);
        return (RSAPublicKey) keyFactory.generatePublic(publicKeySpec);
    }

    /**
     * Appends spaces up to the next multiple of 16 bytes, e.g. 20 bytes gives 20 % 16 = 4, so 12
     * spaces are added for 32 bytes. An already aligned input gets a full extra block of 16.
     */
    private static String padString(String source) {
        int paddingChar = 32;
        int size = 16;
        int x = source.getBytes().length % size;
        int padLength = size - x;
        for (int i = 0; i < padLength; i++) {
            source += (char) paddingChar;
        }
        return source;
    }

    public static byte[] publicDecrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            RSAPublicKey publicKey = getPublicKey(key);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            // The modulus bit length sets the block size; a 1024-bit key gives 128-byte blocks.
            return rsaSplitCodec(cipher, Cipher.DECRYPT_MODE, data, publicKey.getModulus().bitLength());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the cipher over datas one block at a time and joins the outputs. Decryption uses whole
     * key-size blocks; encryption leaves 11 bytes per block for PKCS#1 padding, e.g. 128 - 11 =
     * 117.
     */
    private static byte[] rsaSplitCodec(Cipher cipher, int opmode, byte[] datas, int keySize) {
        int maxBlock;
        if (opmode == Cipher.DECRYPT_MODE) {
            maxBlock = keySize / 8;
        } else {
            maxBlock = keySize / 8 - 11;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] resultDatas;
        try {
            int offSet = 0;
            int i = 0;
            while (datas.length > offSet) {
                // The last block takes whatever is left, e.g. 300 bytes in 128-byte blocks become
                // 128, 128 and 44.
                if (datas.length - offSet > maxBlock) {
                    resultDatas = cipher.doFinal(datas, offSet, maxBlock);
                } else {
                    resultDatas = cipher.doFinal(datas, offSet, datas.length - offSet);
                }

                out.write(resultDatas, 0, resultDatas.length);
                i++;
                // The offset is rebuilt from the block count, so each pass starts exactly maxBlock
                // bytes after the previous one.
                offSet = i * maxBlock;
            }
            return out.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
        }
    }

    public static boolean verify(String udid) {
        if (TextUtils.isEmpty(udid)) {
            return false;
        }
        return UDID_PATTERN.matcher(udid).matches();
    }
}
