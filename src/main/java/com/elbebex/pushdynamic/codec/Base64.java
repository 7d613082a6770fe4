package com.elbebex.pushdynamic.codec;

/** Base64 text of the cipher's bytes (the platform's codec, no line breaks). */
public final class Base64 {

	private Base64() {
	}

	public static String encodeToString(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	public static byte[] decode(String text) {
		return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
	}
}
