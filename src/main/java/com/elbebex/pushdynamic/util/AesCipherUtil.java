package com.elbebex.pushdynamic.util;

import com.elbebex.pushdynamic.codec.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipherUtil {

	public static String encrypt(String content, String key, String iv) {
		if (content == null || content.length() == 0) {
			return "";
		}
		// Without a key or IV the content is returned unchanged
		if (key == null || key.length() == 0) {
			return content;
		}
		if (iv == null || iv.length() == 0) {
			return content;
		}
		// On failure (a key or IV of a length AES does not take) an empty string is returned, as decrypt does
		String encode = "";
		IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes());
		SecretKeySpec newKey = new SecretKeySpec(key.getBytes(), "AES");
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, newKey, zeroIv);
			encode = Base64.encodeToString(cipher.doFinal(padToBlock(content)
					.getBytes("UTF-8")));
		} catch (Exception e) {
			ErrorHandler.handle(e);
		}
		return encode;
	}

	public static String decrypt(String content, String key, String iv) {
		if (content == null || content.length() == 0) {
			return "";
		}
		String code = "";
		IvParameterSpec zeroIv = new IvParameterSpec(iv.getBytes());
		SecretKeySpec newKey = new SecretKeySpec(key.getBytes(), "AES");
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, newKey, zeroIv);
			code = new String(cipher.doFinal(Base64.decode(content)), "UTF-8").replaceAll(" +$", "");
		} catch (Exception e) {
			ErrorHandler.handle(e);
		}
		return code;
	}

	// Pads with spaces until the UTF-8 bytes reach the next block boundary; a full block is added when already aligned
	private static String padToBlock(String s) throws UnsupportedEncodingException {
		int blockSize = 16;
		int offset = s.getBytes("UTF-8").length % blockSize;
		for (int i = 0; i < 16 - offset; i++) {
			s += " ";
		}
		return s;
	}
}
