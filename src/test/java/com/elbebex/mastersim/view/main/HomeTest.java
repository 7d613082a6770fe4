package com.elbebex.mastersim.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import androidx.viewpager.widget.ViewPager;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.config.WebUrls;
import com.elbebex.mastersim.model.LocationModel;
import com.elbebex.mastersim.model.UsageCacheModel;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.model.api.BalanceValidateCode;
import com.elbebex.mastersim.model.api.Config;
import com.elbebex.mastersim.model.onlineconfig.MasterSimApplyURLConf;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.serviceverifycode.ServiceVerifyCodeActivity;
import com.elbebex.mastersim.view.web.sub.WebActivity;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import protocol.server.business.model.UserUsageResponse;

/**
 * The home tab of a signed-in user shows the operation card, the traffic usage and the banners
 * that the API server gives for the account; the usage's charge button opens the top-up page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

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
    }

    @Test
    public void homeShowsCardUsageAndBanners() throws Exception {
        HomeFixture.signIn(api, "18900002222");
        // a phone up for a while: the usage is asked for online, not read from the cache
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        MainActivity main = HomeFixture.launch();

        ViewGroup card = main.findViewById(R.id.home_card_view_container);
        assertTrue(HomeFixture.waitUntil(() -> card.findViewById(R.id.activity_status) != null));
        assertEquals(main.getString(R.string.home_card_announce),
                ((TextView) card.findViewById(R.id.activity_status)).getText().toString());

        // balance 3000 fen and 1 GB of traffic left
        ViewGroup money = main.findViewById(R.id.widget_amount_panel1);
        ViewGroup traffic = main.findViewById(R.id.widget_amount_panel2);
        assertTrue(HomeFixture.waitUntil(() -> "30.00".equals(text(money, R.id.amount_value))));
        assertEquals("1024", text(traffic, R.id.amount_value));
        assertEquals("MB", text(traffic, R.id.amount_measurement));

        // "Charge with discount" opens the carrier's top-up page for the number
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.amount_charge_button).performClick();
        Intent[] web = new Intent[1];
        assertTrue(HomeFixture.waitUntil(() -> (web[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals(main.webUrls.getCUCharge("18900002222"), web[0].getDataString());

        // the Wi-Fi page first, then the one home banner
        ViewPager banners = main.findViewById(R.id.ad_viewpager);
        assertTrue(HomeFixture.waitUntil(() -> banners != null && banners.getAdapter().getCount() == 2));
    }

    @Test
    public void wrongServiceCodeIsRefused() throws Exception {
        UserModel user = HomeFixture.signIn(api, "18900002222");
        // the server sends the traffic query's code, the user keeps another one; the phone still
        // holds the usage of an earlier query (12.34 yuan)
        new BalanceValidateCode(new OkHttpClient(), Config.getEncryptUrl(), user,
                new LocationModel(RuntimeEnvironment.getApplication(), HomeFixture.prefs()),
                RuntimeEnvironment.getApplication()).request("18900002222").blockingFirst();
        String wrong = api.lastSmsCode("18900002222").equals("000000") ? "111111" : "000000";
        HomeFixture.prefs().edit().putString(ServiceVerifyCodeActivity.KEY_CODE_TYPE + 2, wrong).apply();
        new UsageCacheModel(RuntimeEnvironment.getApplication(), HomeFixture.prefs())
                .saveCache(UserUsageResponse.newBuilder().setBalanceAmount(1234).build()).blockingFirst();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        MainActivity main = HomeFixture.launch();

        // the query is refused, and the home falls back to the kept usage (not the 30.00 online)
        ViewGroup money = main.findViewById(R.id.widget_amount_panel1);
        assertTrue(HomeFixture.waitUntil(() -> "12.34".equals(text(money, R.id.amount_value))));
    }

    @Test
    public void noWifiPageIsNotTheUnicomRedeemPage() throws Exception {
        OnlineConfigModel config = new OnlineConfigModel(RuntimeEnvironment.getApplication(), null);
        config.getConfig(MasterSimApplyURLConf.class).processData(
                new JSONObject("{\"cUCCRedeemRewards\":\"https://pages.example/redeem\"}"), "1");
        assertEquals(WebUrls.PRODUCT_PAGE_NO_WIFI_FOUND, new WebUrls(config).getApplyNoWifiFound());
    }

    @Test
    public void telecomNotWnkPageIsNotTheUnicomOne() throws Exception {
        OnlineConfigModel config = new OnlineConfigModel(RuntimeEnvironment.getApplication(), null);
        config.getConfig(MasterSimApplyURLConf.class).processData(
                new JSONObject("{\"cUCCNotWnk\":\"https://pages.example/unicom\"}"), "1");
        assertEquals(WebUrls.PRODUCT_PAGE_CT_REDEEM, new WebUrls(config).getApplyCTNotWnk());
    }

    private static String text(ViewGroup panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }
}
