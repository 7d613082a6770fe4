/*
 * Computes MD5 digests as hex text, turned from bytes by HexCodec.bytesToHex. It also signs a
 * parameter map by hashing its values in sorted-key order, followed by a key. Either md5Hex
 * overload returns an empty string if the digest cannot be made.
 */
package com.elbebex.conn.sdk.core.common;

import app.common.base.Logger;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

public class Md5Utils {

	public static String md5Hex(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// Text is hashed as UTF-8, so the digest does not depend on the platform's default
			// charset.
			byte[] textBytes = text.getBytes("UTF-8");
			digest.update(textBytes);
			byte[] md5Data = digest.digest();
			return HexCodec.bytesToHex(md5Data);
		} catch (NoSuchAlgorithmException e) {
			Logger.e(e);
		} catch (UnsupportedEncodingException e) {
			Logger.e(e);
		}
		return "";
	}

	public static String md5Hex(byte[] data) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(data);
			byte[] md5Data = digest.digest();
			return HexCodec.bytesToHex(md5Data);
		} catch (NoSuchAlgorithmException e) {
			Logger.e(e);
		}
		return "";
	}

	/**
	 * Only the values are joined, in natural key order and with no separators, before bizKey is
	 * appended. {b: "2", a: "1"} with key k hashes 12k. A null value adds the text null.
	 */
	public static String signParams(Map<String, String> params, String bizKey) {

		Object[] keySetArray = params.keySet().toArray();
		Arrays.sort(keySetArray);

		StringBuffer strBuf = new StringBuffer();
		for (Object key : keySetArray) {
			strBuf.append(params.get(key));
		}
		strBuf.append(bizKey);

		return md5Hex(strBuf.toString());
	}
}
