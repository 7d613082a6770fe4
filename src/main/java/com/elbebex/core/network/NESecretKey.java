/*
 * Encrypts and decrypts byte arrays with AES in CBC mode. The key and IV are read from ParamHelper
 * on each call and turned into bytes with the platform default charset. Both methods return null
 * for null or empty input, and also when the cipher cannot be created or initialised or when it
 * throws.
 */
package com.elbebex.core.network;

import com.elbebex.core.business.ParamHelper;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class NESecretKey {
    public static byte[] encryptAES(byte[] clearTextBytes) {
        if (clearTextBytes == null || clearTextBytes.length == 0) {
            return null;
        }

        // AES needs a 16, 24 or 32 byte key and a 16 byte IV, so strings of any other byte length
        // make init throw and the method return null.
        byte[] keyBytes = ParamHelper.getAesKey().getBytes();
        byte[] ivBytes = ParamHelper.getAesIv().getBytes();

        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");

        Cipher cipher;
        try {
            // Padding fills the input out to whole 16-byte blocks, so 20 plaintext bytes come out
            // as 32.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, newKey, ivSpec);

            return cipher.doFinal(clearTextBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] decryptAES(byte[] encryptedBytes) {
        if (encryptedBytes == null || encryptedBytes.length == 0) {
            return null;
        }

        byte[] keyBytes = ParamHelper.getAesKey().getBytes();
        byte[] ivBytes = ParamHelper.getAesIv().getBytes();

        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
        SecretKeySpec newKey = new SecretKeySpec(keyBytes, "AES");

        Cipher cipher;
        try {

            // No padding is removed, so the returned bytes keep any padding the ciphertext
            // carries, and input whose length is not a multiple of 16 throws and yields null.
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);
            return cipher.doFinal(encryptedBytes);

        } catch (Exception e) {
            return null;
        }
    }
}
