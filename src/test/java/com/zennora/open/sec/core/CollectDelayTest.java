package com.zennora.open.sec.core;

import static org.junit.Assert.assertTrue;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.SdkInitial;
import com.zennora.data.open.WKDataTest;
import com.zennora.open.dcupload.DCRequest;
import com.zennora.open.sec.ServerConfig;
import com.zennora.stub.DataUploadServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The delay the collect host answers for the collector's type ("WKOpen-DataConfig: s=hours")
 * holds the collector's uploads (Snail) while it lasts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CollectDelayTest {

    @Test
    public void aDelayTheCollectHostAnswersHoldsTheCollectorsUploads() throws Exception {
        DataUploadServer server = WKDataTest.startSdk();
        SdkInitial.initSdk((MainApplication) RuntimeEnvironment.getApplication(), "test_channel");
        WKDataTest.startSdk();
        ServerConfig config = new ServerConfig();
        config.uploadUrl = DCRequest.getUrl("00500104", false, false, false);
        CollectMgr.getInstance().setServerConfig(config);
        server.dataConfig = "s=2";
        try {
            long end = System.currentTimeMillis() + 30000;
            while (Snail.getInstance().canUpload(DataUploader.SEC_EVENT_TYPE) && System.currentTimeMillis() < end) {
                CollectMgr.getInstance().getDcMgr().triggerUploadManually();
                Thread.sleep(500);
            }
            assertTrue("the collector's record reached the server", server.records.size() > 0);
            assertTrue("uploads of type s are held", !Snail.getInstance().canUpload(DataUploader.SEC_EVENT_TYPE));
        } finally {
            server.dataConfig = null;
            Snail.getInstance().delayHour(DataUploader.SEC_EVENT_TYPE, 0);
        }
    }
}
