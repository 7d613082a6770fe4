package com.elbebex.conn.sdk.core.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.common.handler.AppContext;
import com.elbebex.conn.sdk.WkApplication;
import com.elbebex.conn.sdk.core.common.BLCallback;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectorTest {

    @Test
    public void aConnectEndsWhenTheSystemReportsTheTargetNetworkConnected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app, "test");
        WkApplication.init(app);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        final Object[] result = new Object[2];

        new WifiConnector(app).connectAp(new WkAccessPoint("cafe", "00:11:22:33:44:01"), null, new BLCallback() {
            @Override
            public void run(int code, String msg, Object data) {
                if (code != 3) {
                    result[0] = code;
                    result[1] = msg;
                }
            }
        }, 30000);
        for (int i = 0; i < 100 && shadowOf(wifiManager).getLastEnabledNetwork() == null; i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(info).setExtraInfo("\"cafe\"");
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, result[0]);
        assertEquals("CONNECTED", result[1]);
    }
}
