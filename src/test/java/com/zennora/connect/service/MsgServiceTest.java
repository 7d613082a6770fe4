package com.zennora.connect.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.elbebex.core.configuration.ConfigService;
import com.zennora.data.open.WKDataTest;
import com.zennora.stub.DataUploadServer;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The keep-alive service, started by the host with the starter's "source": it starts the core
 * (its configuration service) and reports the start through the data SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgServiceTest {

    @Test
    public void aStartStartsTheCoreAndReportsItsSource() throws Exception {
        DataUploadServer server = WKDataTest.startSdk();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MsgService.class).putExtra("source", "receiver_boot");

        Robolectric.buildService(MsgService.class, intent).create().startCommand(0, 1);
        Robolectric.buildService(MsgService.class, intent).create().startCommand(0, 2);

        assertEquals(ConfigService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        Set<String> expected = new HashSet<>();
        expected.add("cw01_receiver_boot");
        expected.add("cw11_receiver_boot");
        expected.add("Receiveron");
        long end = System.currentTimeMillis() + 30000;
        while (!expected.isEmpty() && System.currentTimeMillis() < end) {
            for (JSONObject event : server.events()) {
                expected.remove(event.optString("funId"));
            }
            Thread.sleep(200);
        }
        assertTrue("not received: " + expected, expected.isEmpty());
    }
}
