package com.elbebex.mastersim.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native self-test of the splash: a random text encrypted by s16 comes back from s17. */
@RunWith(RobolectricTestRunner.class)
public class FetchParamsUtilsTest {

    @Test
    public void soInterfaceEncryptsAndDecrypts() {
        byte[] encrypted = FetchParamsUtils.encodeText();
        assertNotNull(encrypted);
        String text = FetchParamsUtils.decodeText(encrypted);
        assertTrue(text, text.matches("[a-z]{32}"));
        assertTrue(!new String(encrypted, StandardCharsets.ISO_8859_1).contains(text));
        assertEquals("", FetchParamsUtils.decodeText(null));
        FetchParamsUtils.testSoInterface();
    }
}
