package com.elbebex.conn.sdk.nearby;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObjectCacheTest {

    /** Writing a key again replaces its file, so a cache of two files keeps both keys. */
    @Test
    public void puttingAKeyAgainKeepsTheOtherKeys() {
        ObjectCache cache = ObjectCache.open(RuntimeEnvironment.getApplication(), 2, "objects");
        cache.put("a", "first");
        cache.put("b", "second");
        cache.put("a", "third");

        assertEquals("third", cache.getObject("a"));
        assertEquals("second", cache.getObject("b"));
    }
}
