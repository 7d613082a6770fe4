package com.elbebex.mastersim.view.phonecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.R;
import com.elbebex.mastersim.config.SdkSwitch;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Phone charge for the user's number, as the operation card opens it: two carrier pages, amount
 * and traffic, each for that number, opening on traffic.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneChargeActivityTest {

    @Test
    public void opensBothChargePagesForTheNumber() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = host.getApplicationContext();
        new Navigator(new SdkSwitch(new OnlineConfigModel(context, null)), null)
                .toPhoneCharge(host, "19900001111");
        PhoneChargeActivity activity = Robolectric.buildActivity(PhoneChargeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.traffic_charge), activity.tabLayout.getTabAt(1).getText());
        Set<String> pages = new HashSet<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            WebView web = page.getView().findViewById(R.id.web);
            pages.add(shadowOf(web).getLastLoadedUrl());
        }
        Set<String> expected = new HashSet<>();
        expected.add("https://e.189.cn/store/wap/recharge.do?t=YOUR_CHANNEL_ID&css=client&tab=n&phone=19900001111");
        expected.add("https://e.189.cn/store/wap/recharge.do?type=flow&t=YOUR_CHANNEL_ID&css=client&tab=n&phone=19900001111");
        assertEquals(expected, pages);
    }

    @Test
    public void withoutANumberThePagesGetNoNullPhone() {
        Context context = Robolectric.buildActivity(Activity.class).setup().get().getApplicationContext();
        PhoneChargeActivity activity = Robolectric.buildActivity(PhoneChargeActivity.class,
                new Intent(context, PhoneChargeActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            WebView web = page.getView().findViewById(R.id.web);
            assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("&phone="));
        }
    }
}
