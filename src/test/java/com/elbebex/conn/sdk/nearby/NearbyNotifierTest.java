package com.elbebex.conn.sdk.nearby;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.common.handler.AppContext;
import com.elbebex.conn.sdk.WkApplication;
import com.elbebex.conn.sdk.connect.query.model.AccessPointKey;
import com.elbebex.conn.sdk.core.wifi.ApCache;
import com.elbebex.conn.sdk.ui.WkSDKConnectActivityTest;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NearbyNotifierTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static Notification shownAfterScreenOn(Application app, NotificationManager notifications)
            throws InterruptedException {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        Notification shown = null;
        for (int i = 0; i < 60 && shown == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(notifications).getNotification(593);
        }
        return shown;
    }

    @Test
    public void showsTheNotificationForANearbyAccessPointWithAKeyWhenTheScreenComesOn() throws Exception {
        // The notifier keeps quiet from 22:00 to 07:00: run at noon local time.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone("GMT" + String.format("%+03d:00", 12 - utcHour)));
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app, "test");
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                WkSDKConnectActivityTest.scan("cafe", "00:11:22:33:44:05", "[WPA2-PSK-CCMP][ESS]", -55)));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The SDK starts as SdkInitial starts it.
        WkApplication.init(app);
        // The key the query server returned for the scanned point.
        AccessPointKey key = new AccessPointKey(ApCache.getAccessPoints(app).get(0));
        key.state = 1;
        key.key = "secret123";
        ApManager.getInstance().putKey(key.getSSID(), key);

        // Not while the app is in front,
        ActivityController<Activity> front = Robolectric.buildActivity(Activity.class).setup();
        assertNull(shownAfterScreenOn(app, notifications));
        // but once it is in the background.
        front.pause().stop();
        assertNotNull(shownAfterScreenOn(app, notifications));
    }
}
