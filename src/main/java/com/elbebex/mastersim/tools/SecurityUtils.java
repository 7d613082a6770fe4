/*
 * Encrypts text with AES in ECB mode under a 16-byte key built from a password, returning the
 * ciphertext as Base64.
 */
package com.elbebex.mastersim.tools;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils {

    public static String encryptAES(String input, String passwd)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Null or empty input yields an empty string before any key work.
        if (input == null || input.length() == 0) {
            return "";
        }

        // A null or empty password skips encryption, so the input comes back unchanged.
        if (passwd != null && passwd.length() != 0) {
            int len = passwd.length();
            // Example: a 3-character password gives pos 13, so its 3 bytes are followed by
            // thirteen copies of data[13]; key bytes past 16 are dropped.
            int pos = 16 - len;
            byte[] sp = passwd.getBytes("utf-8");
            byte[] kb = new byte[16];
            int i = 0;
            byte[] data = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

            // pad the key up to 16 bytes
            for(byte[] padding = data; i < 16; ++i) {
                if (sp.length > i) {
                    kb[i] = sp[i];
                } else {
                    kb[i] = padding[pos];
                }
            }

            SecretKeySpec keySpec = new SecretKeySpec(kb, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, keySpec);
            input = Base64.encodeToString(cipher.doFinal(input.getBytes("UTF-8")), Base64.DEFAULT);
        }

        return input;
    }

}
