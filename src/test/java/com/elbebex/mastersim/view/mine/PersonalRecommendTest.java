package com.elbebex.mastersim.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elbebex.mastersim.MainApplication;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.SdkInitial;
import com.elbebex.mastersim.standin.ApiServer;
import com.raltarel.core.account.BLAccountManager;
import com.raltarel.feed.FeedApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Personal recommendation, opened from settings once the SDKs run (policy accepted): its switch
 * and its row turn the feed's custom news, push and ad settings off and on.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalRecommendTest {

    @Test
    public void switchReachesTheFeedConfig() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            SdkInitial.initSdk(MainApplication.getApplication(), "test_channel");
            MineSettingsActivity settings = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
            settings.findViewById(R.id.personal_recommend).performClick();
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(settings).getNextStartedActivity();
            PersonalRecommendActivity page = Robolectric.buildActivity(PersonalRecommendActivity.class, intent).setup().get();

            page.findViewById(R.id.personal_switch).performClick();
            assertFalse(FeedApp.isCustomerRecommendSupport());
            assertEquals(0, FeedApp.getSingleton().getCustomInfo().getInt("custom_push"));
            assertEquals(0, FeedApp.getSingleton().getCustomInfo().getInt("custom_ad"));

            page.findViewById(R.id.container).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(FeedApp.isCustomerRecommendSupport());
            assertEquals(1, FeedApp.getSingleton().getCustomInfo().getInt("custom_ad"));
        } finally {
            api.stop();
            BLAccountManager.getInstance().setImpl(null);
        }
    }
}
