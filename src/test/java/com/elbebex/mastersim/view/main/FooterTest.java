package com.elbebex.mastersim.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elbebex.conn.sdk.ui.WkSDKConnectActivity;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;
import com.elbebex.mastersim.tools.WkVerifyManager;
import com.elbebex.mastersim.view.web.sub.WebActivity;
import com.elbebex.mastersim.widget.FeedOverScrollView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The footer, as the server's bottom-tab config sets it up, switches between the home, the feed,
 * the mine tab, the web tab's page and the Wi-Fi tab's connect screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FooterTest {

    private ApiServer api;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        api = ApiServer.start();
        WkVerifyManager.setVerifiedForTest(true);
        // the footer's double-tap guard counts its 500 ms on this clock
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        HomeFixture.closeAll();
        RxJavaPlugins.setComputationSchedulerHandler(null);
        WkVerifyManager.setVerifiedForTest(false);
        api.stop();
    }

    @Test
    public void footerSwitchesTabs() throws Exception {
        String icon = api.getUrl() + "files/banner-c1.png";
        api.putConfig("bottomTab", "{\"footerItems\":["
                + "{\"txt\":\"Home\",\"display\":\"1\"},"
                + "{\"txt\":\"Wi-Fi\",\"display\":\"1\",\"iconDefault\":\"" + icon + "\"},"
                + "{\"txt\":\"News\",\"display\":\"1\"},"
                + "{\"txt\":\"Offers\",\"display\":\"1\",\"iconDefault\":\"" + icon + "\","
                + "\"redirectionH\":\"https://pages.example/offers\"},"
                + "{\"txt\":\"Me\",\"display\":\"1\"}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = HomeFixture.launch();
        View home = main.findViewById(R.id.home_layout);
        View mine = main.findViewById(R.id.mine_layout);
        View wifi = main.findViewById(R.id.button_wifi);
        View web = main.findViewById(R.id.button_web);
        assertTrue(HomeFixture.waitUntil(() -> wifi.getVisibility() == View.VISIBLE && web.getVisibility() == View.VISIBLE));

        main.findViewById(R.id.button_mine).performClick();
        HomeFixture.waitUntil(() -> mine.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals(View.GONE, home.getVisibility());

        main.findViewById(R.id.button_home).performClick();
        HomeFixture.waitUntil(() -> home.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.getVisibility());
        assertEquals(View.GONE, mine.getVisibility());

        // the feed comes up below the home (as a channel pick brings it); home takes it away
        FeedOverScrollView scroll = main.findViewById(R.id.main_scroll);
        main.onChannelSelected();
        assertTrue(scroll.isShowFeed());
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS); // past the footer's double-tap guard
        main.findViewById(R.id.button_home).performClick();
        HomeFixture.waitUntil(() -> !scroll.isShowFeed());
        assertFalse(scroll.isShowFeed());

        web.performClick();
        Intent page = next(main);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Uri.parse("https://pages.example/offers"), page.getData());

        wifi.performClick();
        assertEquals(WkSDKConnectActivity.class.getName(), next(main).getComponent().getClassName());
    }

    private static Intent next(MainActivity main) throws InterruptedException {
        Intent[] next = new Intent[1];
        HomeFixture.waitUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }
}
