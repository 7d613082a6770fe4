package com.zennora.open.udid.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app info the udid SDK shares (on the card, through its provider and broadcast) is AES
 * encrypted and comes back as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityUtilsTest {

    @Test
    public void aNonAsciiNetworkNameIsEncryptedAndComesBack() {
        String key = "0123456789abcdef";
        String content = "{\"ssid\":\"我的网络\"}";
        String enc = SecurityUtils.encryptAES(content, key, key);
        assertNotEquals(content, enc);
        assertEquals(content, SecurityUtils.decryptAES(enc, key, key));
    }
}
