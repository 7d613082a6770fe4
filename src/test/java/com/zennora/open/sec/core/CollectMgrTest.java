package com.zennora.open.sec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.SdkInitial;
import com.zennora.data.open.WKDataTest;
import com.zennora.open.dcupload.DCRequest;
import com.zennora.open.sec.ServerConfig;
import com.zennora.stub.DataUploadServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The device risk collector: started with the SDKs, it collects its info sources into one record
 * (tag "a") and uploads it to the collect host (the stand-in, as a protobuf frame).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CollectMgrTest {

    @Test
    public void theDeviceInfoCollectedAtStartReachesTheServer() throws Exception {
        DataUploadServer server = WKDataTest.startSdk();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        SdkInitial.initSdk(app, "test_channel");
        // The app's keys are placeholders AES cannot use; the test keys let the upload through.
        WKDataTest.startSdk();
        // The collector keeps the url of its first start in the process, which a test before this
        // one may have made without the stand-in's setting: the server config's url overrides it.
        ServerConfig config = new ServerConfig();
        config.uploadUrl = DCRequest.getUrl("00500104", false, false, false);
        CollectMgr.getInstance().setServerConfig(config);

        JSONObject all = null;
        JSONObject record = null;
        long end = System.currentTimeMillis() + 30000;
        while (all == null && System.currentTimeMillis() < end) {
            synchronized (server) {
                for (JSONObject r : server.records) {
                    for (int i = 0; "005149".equals(r.optString("dcType")) && i < r.getJSONArray("msg").length(); i++) {
                        JSONObject event = r.getJSONArray("msg").getJSONObject(i);
                        if ("a".equals(event.optString("tag"))) {
                            all = new JSONObject(event.getString("ext"));
                            record = r;
                        }
                    }
                }
            }
            if (all == null) {
                // Rows saved while the url still pointed elsewhere go up on the next trigger.
                CollectMgr.getInstance().getDcMgr().triggerUploadManually();
                Thread.sleep(500);
            }
        }
        assertNotNull("the collected record reached the server", all);
        assertEquals("s", record.getString("etype"));
        JSONObject hardware = new JSONObject(all.getString("h"));
        assertEquals(Build.MODEL, hardware.getString("mod"));
        assertEquals(Build.MANUFACTURER, hardware.getString("manu"));
        assertTrue(all.toString(), new JSONObject(all.getString("ide")).has("aid3"));
    }

    @Test
    public void infoCollectedOnChangeIsNotTakenAsChangedWhenCollectedAgain() throws Exception {
        WKDataTest.startSdk();
        SdkInitial.initSdk((MainApplication) RuntimeEnvironment.getApplication(), "test_channel");
        String info = "{\"k\":" + System.nanoTime() + "}";
        CollectMgr.getInstance().innerCollectIfChange("t-diff", info, true, false);
        assertFalse(DiffChecker.getInstance(RuntimeEnvironment.getApplication()).isChanged("t-diff", info));
    }
}
