/*
 * Encrypts a file with AES in CBC mode with PKCS5 padding, using a key and an IV held as strings
 * on the FeedApp singleton. encryptFile streams the source through a cipher from createCipher into
 * a new file beside it and returns that file. It returns null when reading or writing fails.
 */
package com.raltarel.feed.report;

import com.raltarel.feed.FeedApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ReportFileCipher {

    /**
     * Encrypts the given file into a sibling file whose path ends with "_en".
     */
    public static File encryptFile(File sourceFile){
        // Declared outside the try block so that finally can close both streams on every path.
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File encryptFile = null;
        try {
            inputStream = new FileInputStream(sourceFile);
            // The output path is the source's absolute path plus "_en"; for example, /x/report.zip
            // becomes /x/report.zip_en. Any existing file at that path is overwritten.
            encryptFile = new File(sourceFile.getAbsolutePath() + "_en");
            outputStream = new FileOutputStream(encryptFile);
            Cipher cipher = createCipher(Cipher.ENCRYPT_MODE);
            CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);
            byte[] b = new byte[1024];
            int i = 0;
            // CipherInputStream encrypts as it is read, and the ciphertext arrives in chunks of up
            // to 1024 bytes. Padding rounds the total up to the next multiple of 16, so a
            // 1000-byte file gives 1008 bytes and a 1024-byte file gives 1040.
            while((i = cipherInputStream.read(b)) != -1){
                outputStream.write(b, 0, i);
                outputStream.flush();
            }
            cipherInputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // When reading or writing fails, the partly written output is deleted and null is
            // returned.
            if (encryptFile != null){
                encryptFile.delete();
                encryptFile = null;
            }
        } finally {
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (outputStream != null){
                try {
                    outputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    // A failure while closing the output also discards the file and returns null.
                    if (encryptFile != null){
                        encryptFile.delete();
                        encryptFile = null;
                    }
                }
            }
        }
        return encryptFile;
    }

    /**
     * The mode argument (ENCRYPT_MODE or DECRYPT_MODE) selects the direction, and the same key and
     * IV pair serves both. The strings become bytes through the platform default charset. AES
     * needs a 16-, 24- or 32-byte key, and CBC needs a 16-byte IV. On any failure this prints the
     * trace and returns null.
     */
    public static Cipher createCipher(int mode){
        Cipher cipher = null;
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(FeedApp.getSingleton().mAESIV.getBytes());
            SecretKeySpec keySpec = new SecretKeySpec(FeedApp.getSingleton().mAESKey.getBytes(), "AES");
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, keySpec, ivParameterSpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return cipher;
    }
}
