package com.elbebex.pushdynamic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCipherUtilTest {

	private static final String KEY = "0123456789abcdef";
	private static final String IV = "fedcba9876543210";

	@Test
	public void encryptThenDecryptGivesTheTextBack() {
		String sealed = AesCipherUtil.encrypt("hello sim", KEY, IV);
		assertNotEquals("hello sim", sealed);
		assertEquals("hello sim", AesCipherUtil.decrypt(sealed, KEY, IV));
		// multi-byte characters are padded by their UTF-8 bytes
		sealed = AesCipherUtil.encrypt("你好，流量卡", KEY, IV);
		assertNotEquals("你好，流量卡", sealed);
		assertEquals("你好，流量卡", AesCipherUtil.decrypt(sealed, KEY, IV));
	}

	@Test
	public void withoutKeyTheContentIsReturnedUnchanged() {
		assertEquals("plain", AesCipherUtil.encrypt("plain", "", IV));
		assertEquals("", AesCipherUtil.encrypt("", KEY, IV));
	}

	@Test
	public void aKeyAesCannotTakeGivesNoPlaintextBack() {
		assertEquals("", AesCipherUtil.encrypt("plain", "short key", IV));
	}
}
