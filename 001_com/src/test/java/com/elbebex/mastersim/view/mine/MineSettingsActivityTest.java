package com.elbebex.mastersim.view.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.standin.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Settings open the permission centre and personal recommendation through Navigator.
 * Pending: joins src/test/java together with the screens' DI knot.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsActivityTest {

    @Test
    public void opensPermissionCentreAndPersonalRecommend() throws Exception {
        ApiServer api = ApiServer.start();
        try {
            MineSettingsActivity activity = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
            activity.findViewById(R.id.permission_center).performClick();
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(PermissionCenterActivity.class.getName(), next.getComponent().getClassName());

            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
            activity.findViewById(R.id.personal_recommend).performClick();
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(PersonalRecommendActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            api.stop();
        }
    }
}
