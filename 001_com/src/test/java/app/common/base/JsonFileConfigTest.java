package app.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonFileConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aValueWrittenIsReadBackFromTheFile() {
        String path = new File(folder.getRoot(), "feed_config.json").getPath();
        Config2 config = new JsonFileConfig(path);
        assertTrue(config.setInt("preload", 3));
        assertTrue(config.setBoolean("enable_share", true));

        Config2 again = new JsonFileConfig(path);
        assertEquals(3, again.getInt("preload", 0));
        assertTrue(again.getBoolean("enable_share", false));
        assertFalse(again.contains("enable_fav"));
        assertEquals(7, again.getInt("enable_fav", 7));
    }
}
