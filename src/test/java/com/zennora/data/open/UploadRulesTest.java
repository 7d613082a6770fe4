package com.zennora.data.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zennora.data.open.db.EventDbMgr;
import com.zennora.data.open.event.EventMgr;
import com.zennora.open.data.trigger.TriggerMgr;
import com.zennora.open.sec.core.Snail;
import com.zennora.stub.DataUploadServer;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the report server's answer decides for stored events: a record it answers with a code
 * other than "0" is not taken (the events stay and go again), and a delay it sets for a type
 * ("WKOpen-DataConfig: o=hours") holds that type's uploads while it lasts.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadRulesTest {

    private static int received(DataUploadServer server, String funId) {
        int n = 0;
        for (JSONObject event : server.events()) {
            n += funId.equals(event.optString("funId")) ? 1 : 0;
        }
        return n;
    }

    private static void await(String what, java.util.concurrent.Callable<Boolean> check) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!check.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out: " + what);
            }
            Thread.sleep(100);
        }
    }

    /** Runs the upload trigger as the trigger manager does on a count or delay. */
    private static void trigger(Application app) {
        EventMgr.getInstance(app).trigger(app, TriggerMgr.MAX_COUNT, 0);
    }

    @Test
    public void aRecordAnsweredWithAnErrorCodeStaysStoredAndGoesAgain() throws Exception {
        final DataUploadServer server = WKDataTest.startSdk();
        final Application app = RuntimeEnvironment.getApplication();
        server.recordCode = "1";
        try {
            WKData.onEvent("refused_click", new HashMap<String, String>());
            trigger(app);
            await("sent once", () -> received(server, "refused_click") > 0);
            Thread.sleep(1500);
            assertTrue("the refused event is kept", EventDbMgr.getInstance().getAllEventsCount(app) > 0);
        } finally {
            server.recordCode = "0";
        }
        int sent = received(server, "refused_click");
        await("sent again", () -> {
            trigger(app);
            return received(server, "refused_click") > sent;
        });
        await("taken and removed", () -> EventDbMgr.getInstance().getAllEventsCount(app) == 0);
    }

    @Test
    public void aDelayTheServerSetsHoldsStoredEventsUntilItIsLifted() throws Exception {
        final DataUploadServer server = WKDataTest.startSdk();
        final Application app = RuntimeEnvironment.getApplication();
        server.dataConfig = "o=2";
        try {
            WKData.onEvent("delay_first", new HashMap<String, String>());
            trigger(app);
            await("first taken", () -> received(server, "delay_first") > 0);
            await("delay set", () -> !Snail.getInstance().canUpload("o"));
            Thread.sleep(500);

            WKData.onEvent("delay_held", new HashMap<String, String>());
            Thread.sleep(500);
            trigger(app);
            Thread.sleep(2000);
            assertEquals("held while the delay lasts", 0, received(server, "delay_held"));
            assertTrue(EventDbMgr.getInstance().getAllEventsCount(app) > 0);
        } finally {
            server.dataConfig = null;
            Snail.getInstance().delayHour("o", 0);
        }
        await("sent once the delay is lifted", () -> {
            trigger(app);
            return received(server, "delay_held") > 0;
        });
    }
}
