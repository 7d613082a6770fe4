package device.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elbebex.mastersim.MainApplication;
import com.zennora.data.open.WKDataTest;
import com.zennora.stub.DataUploadServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The device-init request (NEPBUtils frame, AES with ParamHelper's key = the WKCommon key startSdk sets) goes to
 * the stand-in named by the "inithost" local setting, and the dhid it answers is stored in the
 * "sdk_device" preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class DhidManagerTest {

    @Test
    public void aDhidIsObtainedFromTheServerAndStored() throws Exception {
        DataUploadServer server = WKDataTest.startSdk();
        System.setProperty("wk.local.inithost", System.getProperty("wk.upload.host"));
        MainApplication.mInstance.policyAccepted = true;
        Context context = MainApplication.getAppContext();
        // the id and the request flag are process-wide: an earlier test's start may have left them set
        DhidManager.dhid = "";
        java.lang.reflect.Field initializing = DhidManager.class.getDeclaredField("initializing");
        initializing.setAccessible(true);
        initializing.setBoolean(null, false);

        DhidManager.initDhid();
        long end = System.currentTimeMillis() + 15000;
        while (DhidManager.getDhid(context, "").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        String dhid = DhidManager.getDhid(context, "");
        assertTrue(server.devices.containsKey(dhid));
        assertEquals(dhid, context.getSharedPreferences("sdk_device", Context.MODE_PRIVATE).getString("dhid", ""));
    }
}
