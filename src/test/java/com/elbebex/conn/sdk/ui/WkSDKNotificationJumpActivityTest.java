package com.elbebex.conn.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.common.handler.AppContext;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WkSDKNotificationJumpActivityTest {

    @Test
    public void opensTheConnectScreenWhenTheOtherAppIsAbsent() {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication(), "test");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WkSDKNotificationJumpActivity.class);
        intent.putExtra("extra_jump_connect_ap", new WkAccessPoint("cafe", "00:11:22:33:44:01"));
        intent.putExtra("source", "notify");

        WkSDKNotificationJumpActivity activity =
                Robolectric.buildActivity(WkSDKNotificationJumpActivity.class, intent).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WkSDKConnectActivity.class.getName(), started.getComponent().getClassName());
        WkAccessPoint ap = started.getParcelableExtra("extra_jump_connect_ap");
        assertEquals("cafe", ap.getSSID());
        assertTrue(activity.isFinishing());
    }
}
