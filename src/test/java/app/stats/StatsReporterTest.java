package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.SdkInitial;
import com.zennora.data.open.WKDataTest;
import com.zennora.stub.DataUploadServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The feed's error report: once the SDKs are started, StatsReporter sends it as "f_event" through
 * the feed's data implementation to the data SDK, which uploads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class StatsReporterTest {

    @Test
    public void anArticleErrorGoesUpAsFeedEvent() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        SdkInitial.initSdk(app, "test_channel");
        // The app's keys are placeholders AES cannot use; the test keys let the upload through.
        DataUploadServer server = WKDataTest.startSdk();

        StatsReporter.getInstance().sendEvent("scene7", "article", "error", -2, "host lookup", "http://a.example/1");

        JSONObject ext = null;
        long end = System.currentTimeMillis() + 30000;
        while (ext == null && System.currentTimeMillis() < end) {
            for (JSONObject event : server.events()) {
                JSONObject e = new JSONObject(event.optString("ext", "{}"));
                if ("f_event".equals(event.optString("funId")) && "scene7".equals(e.optString("sid"))) {
                    ext = e;
                }
            }
            Thread.sleep(200);
        }
        assertNotNull("f_event received", ext);
        assertEquals("article", ext.getString("tag"));
        assertEquals("-2", ext.getString("code"));
        assertEquals("http://a.example/1", ext.getString("data"));
        server.rejected = 0;
    }
}
