package com.elbebex.conn.sdk.connect.query.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;

import app.common.handler.AppContext;
import com.elbebex.conn.sdk.WkServer;
import com.elbebex.conn.sdk.connect.query.cache.AccessPointKeyCache;
import com.elbebex.conn.sdk.connect.query.model.AccessPointKey;
import com.elbebex.conn.sdk.connect.query.model.QueryResult;
import com.elbebex.conn.sdk.core.common.BLCallback;
import com.elbebex.conn.sdk.core.common.PrefsUtils;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;
import com.elbebex.conn.sdk.core.wifi.ApCache;
import com.elbebex.conn.sdk.stub.KeyQueryServer;
import com.elbebex.conn.sdk.ui.WkSDKConnectActivityTest;
import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.SdkInitial;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.view.login.LoginFixture;
import com.raltarel.core.account.BLAccountManager;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoQueryTaskTest {
    private final KeyQueryServer server = new KeyQueryServer();

    @After
    public void tearDown() {
        server.stop();
        BLAccountManager.getInstance().setImpl(null);
    }

    @Test
    public void keyQueryOfAScannedAccessPointReturnsTheServersKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer api = ApiServer.start();
        LoginFixture user = new LoginFixture();
        user.signIn(api, "18900006666");
        api.stop();
        SdkInitial.initSdk((MainApplication) app, "test");
        server.addKey("home", 2, "secret123");
        PrefsUtils.putString(app, WkServer.PREFS, WkServer.KEY_URL, server.start(0));
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                WkSDKConnectActivityTest.scan("home", "00:11:22:33:44:02", "[WPA2-PSK-CCMP][ESS]", -60),
                WkSDKConnectActivityTest.scan("other", "00:11:22:33:44:03", "[WPA2-PSK-CCMP][ESS]", -70)));

        Object[] answer = query(app);

        assertEquals(1, answer[0]);
        List<AccessPointKey> keys = ((QueryResult) answer[1]).getKeyAps();
        assertEquals(1, keys.size());
        assertEquals("home", keys.get(0).getSSID());
        assertEquals("secret123", keys.get(0).key);
        WkAccessPoint home = new WkAccessPoint("home", "00:11:22:33:44:02");
        home.setSecurity("[WPA2-PSK-CCMP][ESS]");
        assertNotNull(AccessPointKeyCache.getInstance().get(home));
        // the query carries the signed-in user
        assertEquals(user.userModel.getUHID(), Uri.parse(server.lastRequest).getQueryParameter("uhid"));
    }

    @Test
    public void aServerThatDoesNotAnswerFailsTheQuery() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app, "test");
        PrefsUtils.putString(app, WkServer.PREFS, WkServer.KEY_URL, server.start(0));
        server.stop();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                WkSDKConnectActivityTest.scan("home", "00:11:22:33:44:02", "[WPA2-PSK-CCMP][ESS]", -60)));

        Object[] answer = query(app);

        assertEquals(0, answer[0]);
    }

    private static Object[] query(Application app) throws InterruptedException {
        final Object[] answer = new Object[2];
        new AutoQueryTask(ApCache.getAccessPoints(app), "1", new BLCallback() {
            @Override
            public void run(int code, String msg, Object data) {
                answer[0] = code;
                answer[1] = data;
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        for (int i = 0; i < 400 && answer[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer;
    }
}
