/*
 * Computes MD5 digests of a string's UTF-8 bytes, of a byte array, or of a file's contents, and
 * returns them as hex text via HexUtil. Each overload prints the stack trace and returns an empty
 * string on failure, and ConfigByPush treats that empty result as an invalid signature.
 */
package com.zennora.open.config.util;

import com.zennora.open.udid.internal.util.HexUtil;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5
 *
 */
public class Md5Util {

	public static String md5(String srcString) {

		try {
			MessageDigest md = MessageDigest.getInstance("MD5");

			// A null string throws NullPointerException here, and nothing in this method catches
			// it.
			md.update(srcString.getBytes("UTF-8"));

			return HexUtil.toHexString(md.digest());

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String md5(byte[] srcBytes) {

		try {
			MessageDigest md = MessageDigest.getInstance("MD5");

			md.update(srcBytes);

			return HexUtil.toHexString(md.digest());

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String md5(File file) {

		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");

			FileInputStream fis = null;
			try {
				fis = new FileInputStream(file);
				byte[] buffer = new byte[2014];
				int len = -1;
				// read returns -1 at end of stream, so this condition ends the loop there and only
				// hashes bytes actually read.
				while ((len = fis.read(buffer)) > 0) {
					md5.update(buffer, 0, len);
				}
				return HexUtil.toHexString(md5.digest());
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

}
