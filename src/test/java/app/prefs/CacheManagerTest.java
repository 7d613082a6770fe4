package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.common.handler.AppContext;

import com.raltarel.feed.FeedConfigStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * CacheManager answers from the feed's config store, and a reported change of the "config"
 * section makes it answer the stored new value.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    private static void write(File file, String json) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes("UTF-8"));
        }
    }

    @Test
    public void aStoredValueIsReturnedAndAChangeIsPickedUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(context, "feed");
        File file = new File(context.getFilesDir(), "feed/config/feedtest_1.json");
        write(file, "{\"config\":{\"enable_fav\":true,\"preload\":3}}");

        CacheManager.getInstance().setStore(new FeedConfigStore(context, "feedtest", "1"));
        assertTrue(CacheManager.getInstance().contains("enable_fav"));
        assertTrue(CacheManager.getInstance().getBoolean("enable_fav", false));
        assertEquals(3, CacheManager.getInstance().getInt("preload", 0));

        write(file, "{\"config\":{\"enable_fav\":false,\"preload\":5}}");
        HashMap<String, Integer> changes = new HashMap<>();
        changes.put("config", 2);
        CacheManager.getInstance().putIntMap(changes);
        assertFalse(CacheManager.getInstance().getBoolean("enable_fav", true));
        assertEquals(5, CacheManager.getInstance().getInt("preload", 0));
        CacheManager.getInstance().setStore(null);
    }
}
