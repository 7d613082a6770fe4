package com.elbebex.conn.sdk.connect.query.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Pair;
import android.widget.ListView;

import app.common.handler.AppContext;
import com.elbebex.conn.sdk.R;
import com.elbebex.conn.sdk.WkServer;
import com.elbebex.conn.sdk.connect.query.cache.AccessPointKeyCache;
import com.elbebex.conn.sdk.connect.query.cache.AirportApCache;
import com.elbebex.conn.sdk.core.common.BLCallback;
import com.elbebex.conn.sdk.core.common.PrefsUtils;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;
import com.elbebex.conn.sdk.core.wifi.ApCache;
import com.elbebex.conn.sdk.ui.WkSDKConnectActivity;
import com.elbebex.conn.sdk.ui.WkSDKConnectActivityTest;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import proto.wifi.ap.query.key.message.response.ApQueryResponse;

/**
 * What a key-query answer makes of the scanned points: only entries with a key type (or ap type
 * "1") become keys, ap type "13" is an airport point, anything else is dropped; an error status
 * fails the query with that status as its code and caches nothing. On the connect page a point
 * with a queried key connects with it at once, one without asks for the password.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyQueryRulesTest {
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private ArrayList<WkAccessPoint> scanned;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app, "test");
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        PrefsUtils.putString(app, WkServer.PREFS, WkServer.KEY_URL, server.url("/ap/query").toString());
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                WkSDKConnectActivityTest.scan("home", "00:11:22:33:44:02", "[WPA2-PSK-CCMP][ESS]", -60),
                WkSDKConnectActivityTest.scan("airport", "00:11:22:33:44:03", "[ESS]", -65),
                WkSDKConnectActivityTest.scan("shop", "00:11:22:33:44:04", "[WPA2-PSK-CCMP][ESS]", -70)));
        scanned = ApCache.getAccessPoints(app);
        // the caches are process-wide
        AccessPointKeyCache.getInstance().clear();
        AirportApCache.getInstance().clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private WkAccessPoint ap(String ssid) {
        for (WkAccessPoint ap : scanned) {
            if (ssid.equals(ap.getSSID())) {
                return ap;
            }
        }
        throw new AssertionError(ssid + " not scanned");
    }

    private Object[] query() throws InterruptedException {
        final Object[] answer = new Object[2];
        new AutoQueryTask(scanned, "1", new BLCallback() {
            @Override
            public void run(int code, String msg, Object data) {
                answer[0] = code;
                answer[1] = msg;
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        for (int i = 0; i < 400 && answer[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }

    private static ApQueryResponse.ApEntry entry(String ssid, String apType, String keyType, String key) {
        return ApQueryResponse.ApEntry.newBuilder().setSsid(ssid).setApType(apType).setKeyType(keyType)
                .setKeyId("k-" + ssid).setKey(key).build();
    }

    @Test
    public void onlyEntriesWithAKeyTypeBecomeKeysAndType13IsAnAirportPoint() throws Exception {
        ApQueryResponse answer = ApQueryResponse.newBuilder().setRequestId("rq-1")
                .putAps("00:11:22:33:44:02", entry("home", "", "2", "pw-home"))
                .putAps("00:11:22:33:44:03", entry("airport", "13", "", ""))
                .putAps("00:11:22:33:44:04", entry("shop", "5", "", "pw-shop"))
                .build();
        server.enqueue(new MockResponse().setBody(new Buffer().write(answer.toByteArray())));

        assertEquals(1, query()[0]);

        AccessPointKeyCache keys = AccessPointKeyCache.getInstance();
        assertEquals("pw-home", keys.get(ap("home")).key);
        assertEquals("rq-1", keys.get(ap("home")).requestId);
        assertNull("an airport point has no key", keys.get(ap("airport")));
        assertTrue(AirportApCache.getInstance().contains(ap("airport")));
        assertNull("an entry without key type is dropped", keys.get(ap("shop")));
        assertFalse(AirportApCache.getInstance().contains(ap("shop")));
    }

    private int position(ListView list, String ssid) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof WkAccessPoint && ssid.equals(((WkAccessPoint) item).getSSID())) {
                return i;
            }
        }
        throw new AssertionError(ssid + " not listed");
    }

    @Test
    public void onTheConnectPageAQueriedKeyConnectsWithoutAskingAndNoKeyAsksForThePassword() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        ApQueryResponse answer = ApQueryResponse.newBuilder().setRequestId("rq-2")
                .putAps("00:11:22:33:44:02", entry("home", "1", "", "pw-home"))
                .putAps("00:11:22:33:44:04", entry("shop", "5", "", "pw-shop"))
                .build();
        server.enqueue(new MockResponse().setBody(new Buffer().write(answer.toByteArray())));
        ActivityController<WkSDKConnectActivity> controller = Robolectric.buildActivity(WkSDKConnectActivity.class).setup();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            WkSDKConnectActivity activity = controller.get();
            activity.findViewById(R.id.one_key_query).performClick();
            for (int i = 0; i < 400 && AccessPointKeyCache.getInstance().get(ap("home")) == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            ListView list = activity.findViewById(R.id.list);

            list.performItemClick(null, position(list, "home"), 0);
            WifiConfiguration home = null;
            for (int i = 0; i < 100 && home == null; i++) {
                Thread.sleep(50);
                Pair<Integer, Boolean> last = shadowOf(wifiManager).getLastEnabledNetwork();
                home = last == null ? null : shadowOf(wifiManager).getWifiConfiguration(last.first);
            }
            assertEquals("\"home\"", home.SSID);
            assertEquals("\"pw-home\"", home.preSharedKey);
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(shown == null || shown.findViewById(R.id.password) == null);

            list.performItemClick(null, position(list, "shop"), 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull("the password is asked", ShadowDialog.getLatestDialog().findViewById(R.id.password));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void anErrorStatusFailsTheQueryWithThatCodeAndCachesNothing() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(503));

        Object[] answer = query();

        assertEquals(0, answer[0]);
        assertEquals("503", answer[1]);
        assertNull(AccessPointKeyCache.getInstance().get(ap("home")));
        assertEquals("1", server.takeRequest().getRequestUrl().queryParameter("v"));
    }
}
