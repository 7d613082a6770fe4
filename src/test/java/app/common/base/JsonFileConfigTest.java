package app.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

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

    @Test
    public void aBrokenFileReadsAsEmptyAndTheNextWriteMendsIt() throws Exception {
        File file = new File(folder.getRoot(), "feed_config.json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("{\"preload\":3,".getBytes("UTF-8"));
        }
        Config2 config = new JsonFileConfig(file.getPath());
        assertFalse(config.contains("preload"));
        assertEquals(9, config.getInt("preload", 9));
        assertTrue(config.setInt("preload", 4));
        assertEquals(4, new JsonFileConfig(file.getPath()).getInt("preload", 9));

        Config2 nested = new JsonFileConfig(new File(folder.getRoot(), "no/dir/c.json").getPath());
        assertEquals(9, nested.getInt("preload", 9));
        assertTrue(nested.setBoolean("enable_share", true));
        assertTrue(new JsonFileConfig(new File(folder.getRoot(), "no/dir/c.json").getPath()).getBoolean("enable_share", false));
    }
}
