package device.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elbebex.mastersim.MainApplication;
import com.zennora.data.open.WKDataTest;
import com.zennora.openapi.WKConfig;
import com.zennora.stub.DataUploadServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device-init request (NEPBUtils frame, AES with ParamHelper's key = the WKCommon key startSdk sets) goes to
 * the stand-in named by the "inithost" local setting, and the dhid it answers is stored in the
 * "sdk_device" preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class DhidManagerTest {

    @After
    public void tearDown() {
        // the setting is process-wide
        System.clearProperty("wk.local.inithost");
    }

    @Test
    public void aDhidIsObtainedFromTheServerAndStored() throws Exception {
        DataUploadServer server = WKDataTest.startSdk();
        // the SDK's keys are process-wide: an earlier test's app start may have set the app's own
        WKConfig.build(RuntimeEnvironment.getApplication(), "sdk", "app", "test_app", WKDataTest.KEY, "test_channel")
                .setOverSea(false).init();
        System.setProperty("wk.local.inithost", System.getProperty("wk.upload.host"));
        MainApplication.mInstance.policyAccepted = true;
        Context context = MainApplication.getAppContext();
        DhidManager.dhid = ""; // the id is process-wide: an earlier test may have set it

        DhidManager.initDhid();
        long end = System.currentTimeMillis() + 15000;
        // saveDhid holds the id in memory before it writes the preferences: wait for the stored one
        while (context.getSharedPreferences("sdk_device", Context.MODE_PRIVATE).getString("dhid", "").isEmpty()
                && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        String dhid = DhidManager.getDhid(context, "");
        assertTrue(server.devices.containsKey(dhid));
        assertEquals(dhid, context.getSharedPreferences("sdk_device", Context.MODE_PRIVATE).getString("dhid", ""));
    }
}
