package com.elbebex.mastersim.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elbebex.conn.sdk.ui.WkSDKConnectActivity;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.advertisement.AdvertisementFragment;
import com.elbebex.mastersim.view.wifictrl.WifiControlFragment;
import com.raltarel.core.account.BLAccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The Wi-Fi page of the home shows whether Wi-Fi is off or which network the phone is on, and
 * opens the connect SDK's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTabTest {

    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        WkVerifyManager.setVerifiedForTest(true);
    }

    @After
    public void tearDown() {
        HomeFixture.closeAll();
        WkVerifyManager.setVerifiedForTest(false);
        api.stop();
        // the policy agreed to started the SDKs with this test's user
        BLAccountManager.getInstance().setImpl(null);
    }

    @Test
    public void showsWifiStateAndOpensConnectSdk() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        wifi(app).setWifiEnabled(false);
        MainActivity main = HomeFixture.accept(HomeFixture.launch());
        wifi(main).setWifiEnabled(false);

        String off = main.getString(R.string.wifi_disabled);
        assertTrue(HomeFixture.waitUntil(() -> off.equals(title(main))));

        // Wi-Fi comes on and the phone joins a network: the page follows the network change
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        for (Context c : new Context[] {app, main}) {
            wifi(c).setWifiEnabled(true);
            shadowOf(wifi(c)).setConnectionInfo(info);
            shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                    ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                            ConnectivityManager.TYPE_WIFI, 0, true, true));
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        String connected = main.getString(R.string.wifi_connected, "HomeNet");
        assertTrue(HomeFixture.waitUntil(() -> connected.equals(title(main))));

        wifiPage(main).getView().findViewById(R.id.ad_image_layout).performClick();
        assertTrue(HomeFixture.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(WkSDKConnectActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /** The page's title as shown now (the pager rebuilds its pages when the banners come). */
    private static String title(MainActivity main) {
        WifiControlFragment page = wifiPage(main);
        return page == null || page.getView() == null ? null
                : ((TextView) page.getView().findViewById(R.id.wifi_title)).getText().toString();
    }

    private static WifiControlFragment wifiPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AdvertisementFragment) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof WifiControlFragment) {
                        return (WifiControlFragment) child;
                    }
                }
            }
        }
        return null;
    }
}
