package com.zennora.data.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Looper;

import com.zennora.data.open.db.EventDbMgr;
import com.zennora.open.dcpb.PBUtils;
import com.zennora.openapi.WKConfig;
import com.zennora.openapi.common.WKCommon;
import com.zennora.stub.DataUploadServer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Events recorded through WKData go to the event database and from there, by the trigger
 * manager's delay check, to the report server (the stand-in, as protobuf frames).
 */
@RunWith(RobolectricTestRunner.class)
public class WKDataTest {
    public static final String KEY = "0123456789abcdef";
    private static DataUploadServer server;
    private static Application app;

    /**
     * The SDK keeps process-wide state, so it is started once for all tests of the run; each call
     * gives it the test keys again (tests that start the app's SDKs leave the app's placeholders).
     */
    public static synchronized DataUploadServer startSdk() throws Exception {
        if (server == null) {
            server = new DataUploadServer(KEY, KEY, KEY);
            System.setProperty("wk.upload.host", server.start());
            app = RuntimeEnvironment.getApplication();
            WKConfig.build(app, "sdk", "app", "test_app", KEY, "test_channel").setOverSea(false).init();
        }
        WKCommon.getInstance().set(app, "test_app", KEY, KEY, KEY, "test_channel", false);
        return server;
    }

    private static JSONObject waitForEvent(String funId, String key, String value) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            for (JSONObject event : server.events()) {
                if (funId.equals(event.optString("funId")) && (key == null
                        || value.equals(new JSONObject(event.optString("ext", "{}")).optString(key)))) {
                    return event;
                }
            }
            Thread.sleep(200);
        }
        return null;
    }

    @Test
    public void anEventIsStoredAndUploaded() throws Exception {
        startSdk();
        Map<String, String> ext = new HashMap<>();
        ext.put("item", "42");
        WKData.onEvent("buy_click", ext);

        JSONObject event = waitForEvent("buy_click", "item", "42");
        assertNotNull("the server received the event", event);
        assertEquals("test_channel", event.getString("chid"));
        assertEquals(0, server.rejected);
        // Uploaded rows leave the database.
        long end = System.currentTimeMillis() + 10000;
        while (EventDbMgr.getInstance().getAllEventsCount(app) > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals(0, EventDbMgr.getInstance().getAllEventsCount(app));
    }

    @Test
    public void aPageStartAndEndAreRecorded() throws Exception {
        startSdk();
        WKData.onPageStart("Wallet");
        Thread.sleep(20);
        WKData.onPageEnd("Wallet");

        assertNotNull(waitForEvent(Keys.Event.PAGE_START, Keys.ExtField.PAGE_NAME, "Wallet"));
        JSONObject end = waitForEvent(Keys.Event.PAGE_END, Keys.ExtField.PAGE_NAME, "Wallet");
        assertNotNull(end);
        long dur = Long.parseLong(new JSONObject(end.getString("ext")).getString(Keys.ExtField.DURATION));
        assertTrue("duration " + dur, dur >= 20);
    }

    @Test
    public void withoutProtobufTheEventGoesUpInTheSignedAesForm() throws Exception {
        startSdk();
        AnalyticsConfig.sProtobuf = false;
        try {
            Map<String, String> ext = new HashMap<>();
            ext.put("form", "aes");
            WKData.onEvent("form_click", ext);
            assertNotNull(waitForEvent("form_click", "form", "aes"));
            boolean aesForm = false;
            synchronized (server) {
                for (JSONObject record : server.records) {
                    aesForm |= "00500103".equals(record.optString("pid"));
                }
            }
            assertTrue(aesForm);
            assertEquals(0, server.rejected);
        } finally {
            AnalyticsConfig.sProtobuf = true;
        }
    }

    @Test
    public void eventsStayStoredWhileTheServerIsUnreachable() throws Exception {
        startSdk();
        String host = System.getProperty("wk.upload.host");
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        System.setProperty("wk.upload.host", "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        try {
            WKData.onEvent("offline_click", new HashMap<String, String>());
            Thread.sleep(4000);
            assertTrue(EventDbMgr.getInstance().getAllEventsCount(app) > 0);
        } finally {
            System.setProperty("wk.upload.host", host);
        }
        // Once the server is back, the stored event goes up on a later trigger.
        assertNotNull(waitForEvent("offline_click", null, null));
    }

    @Test
    public void anEventTheDatabaseRefusesIsKeptInTheBackupAndMarkedOnUpload() throws Exception {
        startSdk();
        AnalyticsConfig.dbFailureMock = true;
        try {
            Map<String, String> ext = new HashMap<>();
            ext.put("kept", "backup");
            WKData.onEvent("backup_click", ext);
            JSONObject event = waitForEvent("backup_click", "kept", "backup");
            assertNotNull(event);
            assertEquals("1", new JSONObject(event.getString("ext")).getString(Keys.ExtField.IS_FROM_TXT));
        } finally {
            AnalyticsConfig.dbFailureMock = false;
        }
    }

    @Test
    public void withKeysAesCannotUseTheUploadGoesWithoutAFrameAndTheEventStaysStored() throws Exception {
        startSdk();
        // Placeholder keys as the app gives them (not 16 bytes): encryption fails.
        WKCommon.getInstance().set(app, "test_app", KEY, "YOUR_AES_KEY", "YOUR_AES_IV", "test_channel", false);
        try {
            assertNull(PBUtils.getRequestBody("00500104", new HashMap<String, String>(), new byte[]{1}));
            WKData.onEvent("placeholder_click", new HashMap<String, String>());
            long end = System.currentTimeMillis() + 30000;
            // The event is stored on the SDK's thread, and the SDK's other uploads (daily active,
            // core events) go without a frame too: the refusals are counted once it is stored.
            while (EventDbMgr.getInstance().getAllEventsCount(app) == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            int rejected = server.rejected;
            while (server.rejected == rejected && System.currentTimeMillis() < end) {
                Thread.sleep(100);
            }
            assertTrue("the server refused a request without a frame", server.rejected > rejected);
            assertTrue(EventDbMgr.getInstance().getAllEventsCount(app) > 0);
        } finally {
            startSdk();
        }
        // With usable keys the kept event goes up on a later trigger.
        assertNotNull(waitForEvent("placeholder_click", null, null));
        server.rejected = 0;
    }

    /** A sub process's events go to the main process's service; a service restart sends none again. */
    @Test
    public void aSubProcessEventGoesOnceWhenTheServiceReconnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> sent = new CopyOnWriteArrayList<>();
        IRemoteAgentInterface.Stub service = new IRemoteAgentInterface.Stub() {
            @Override
            public void onResume(String pageName, int mode, long time) {
            }

            @Override
            public void onPause(String pageName, int mode, long time, long duration) {
            }

            @Override
            public void onEventAll(boolean isCustom, String eventId, Map map, long timestamp, long duration) {
                sent.add(eventId);
            }
        };
        ComponentName name = new ComponentName(app, WKDataMultiprocessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(name, service);
        InnerMultiProcessAgent agent = new InnerMultiProcessAgent();
        agent.context = app;

        agent.onEvent(true, "first_click", new HashMap<String, String>(), 1L, 0L);
        awaitSent(sent, 1);
        // The service's process restarts: the system disconnects and connects the same binding.
        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().get(0);
        connection.onServiceDisconnected(name);
        connection.onServiceConnected(name, service);
        agent.onEvent(true, "second_click", new HashMap<String, String>(), 2L, 0L);
        awaitSent(sent, 2);
        assertEquals(Arrays.asList("first_click", "second_click"), sent);
    }

    private static void awaitSent(List<String> sent, int count) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (sent.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
