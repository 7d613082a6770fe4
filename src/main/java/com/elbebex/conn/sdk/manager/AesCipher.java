/*
 * Encrypts and decrypts text and byte arrays with AES in CBC mode with no cipher padding. The key
 * and IV are given as strings; their platform-default bytes must be a valid AES key length and
 * exactly 16 bytes. Input is padded to a 16-byte multiple before encryption, with spaces for
 * strings and zeros for bytes, and decryption leaves that padding in the result. String ciphertext
 * travels as hex through HexCodec, and any cipher failure is logged and turned into an empty
 * string or null.
 */
package com.elbebex.conn.sdk.manager;

import app.common.base.Logger;
import com.elbebex.conn.sdk.core.common.HexCodec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * Always appends between 1 and 16 spaces, counting length in platform-default bytes: a 5-byte
     * text gets 11 spaces to reach 16, and a 16-byte text gets a full 16 more, giving 32.
     */
    private static String padToBlock(String plainText) {
        int padding = plainText.getBytes().length % 16;
        for (int i = 0; i < 16 - padding; i++) {
            plainText += " ";
        }
        return plainText;
    }

    public static String decryptAes(String cipherText, String secret, String iv) {
        // Null or empty ciphertext returns an empty string before the key or IV is touched.
        if (cipherText == null || cipherText.length() == 0) {
            return "";
        }
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(secret.getBytes(), "AES");
        try {
            // Instantiate the cipher.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            // convert the input string to a byte array.
            byte[] encrypted = HexCodec.hexToBytes(cipherText);
            byte[] original = cipher.doFinal(encrypted);
            // Trailing spaces added by encryptAes are not stripped, so callers get them back.
            return new String(original);
        } catch (Exception e) {
            Logger.e(e);
            return "";
        }
    }

    public static String encryptAes(String plainText, String secret, String iv) {
        if (plainText == null || plainText.length() == 0) {
            return "";
        }
        if (secret == null || secret.length() == 0) {
            return "";
        }
        if (iv == null || iv.length() == 0) {
            return "";
        }
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(secret.getBytes(), "AES");
        try {
            // Instantiate the cipher.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            // Padding first makes the input a whole number of blocks, as NoPadding requires; the
            // hex result has two characters per byte, so a 5-byte text gives 32 characters.
            byte[] encrypted = cipher.doFinal(padToBlock(plainText).getBytes());
            return HexCodec.bytesToHex(encrypted);
        } catch (Exception e) {
            Logger.e(e);
            return "";
        }
    }

    /**
     * Byte variant: returns null, not an empty array, for empty input, a missing key or IV, or any
     * cipher failure.
     */
    public static byte[] encryptBytes(byte[] plainData, String secret, String iv) {
        if (plainData == null || plainData.length == 0) {
            return null;
        }
        if (secret == null || secret.length() == 0) {
            return null;
        }
        if (iv == null || iv.length() == 0) {
            return null;
        }
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(secret.getBytes(), "AES");
        try {
            // Instantiate the cipher.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);
            // Zero bytes added by padBytes become part of what decryptBytes later returns.
            return cipher.doFinal(padBytes(plainData));
        } catch (Exception e) {
            Logger.e(e);
        }
        return null;
    }

    public static byte[] decryptBytes(byte[] cipherData, String secret, String iv) {
        if (cipherData == null || cipherData.length == 0) {
            return null;
        }
        IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(secret.getBytes(), "AES");
        try {
            // Instantiate the cipher.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);
            // The length must already be a 16-byte multiple, and the output still carries any zero
            // padding.
            return cipher.doFinal(cipherData);
        } catch (Exception e) {
            Logger.e(e);
        }
        return null;
    }

    private static byte[] padBytes(byte[] plainData) {
        // Rounds up to the next multiple of 16 with zero bytes, so 20 bytes become 32; an exact
        // multiple is returned as the same array with no extra block, unlike the string padding.
        int padding = plainData.length % 16;
        if (padding != 0) {
            // pad with zero bytes
            int newSize = plainData.length / 16 + 1;
            byte[] padded = new byte[newSize * 16];
            System.arraycopy(plainData, 0, padded, 0, plainData.length);
            return padded;
        }

        return plainData;
    }

}
