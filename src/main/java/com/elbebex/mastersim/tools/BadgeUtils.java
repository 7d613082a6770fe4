/*
 * Shows or clears a count badge on the app through b_2. On MIUI, showBadge makes sure the BADGE
 * notification channel exists on Android O and above. It then builds an auto-cancelling
 * notification with the app name and a new-message text and passes it with the count to b_2.a. On
 * other systems it passes null with the count. Every failure is logged with Loge.w and otherwise
 * ignored.
 */
package com.elbebex.mastersim.tools;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import c.k.a.b_2;

import com.elbebex.mastersim.R;

public class BadgeUtils {

    private static final String BADGE_CHANNEL_ID = "BADGE";

    private BadgeUtils() {

    }

    /**
     * IMPORTANCE_LOW, with lights and vibration off, keeps the badge notification quiet, and the
     * ID also serves as the channel's visible name. Creating a channel whose ID already exists
     * does not add a second one, so repeated calls from showBadge reuse the same channel.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(final Context context) {
        if (context == null) {
            return;
        }
        try {
            NotificationChannel chan = new NotificationChannel(BADGE_CHANNEL_ID,BADGE_CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            chan.enableLights(false);
            chan.enableVibration(false);
            NotificationManager service = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (service != null) {
                service.createNotificationChannel(chan);
            }
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    public static void hideBadge() {
        try {
            b_2.b();
        } catch (Exception e) {
            Loge.w(e);
        }
    }

    /**
     * Passes a count of 0.
     */
    public static void showBadge(Context context) {
        showBadge(context,0);
    }

    public static void showBadge(Context context, int number) {
        if (context == null) {
            return;
        }
        try {
            Notification notification = null;
            if (OSUtils.isMiui()) {
                Loge.d("show badge xiaomi");
                // Notification channels exist only from Android O onward, so the version check is
                // made here before calling the @TargetApi method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationChannel(context);
                }
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, BADGE_CHANNEL_ID);
                notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setContentTitle(context.getString(R.string.app_name));
                notificationBuilder.setContentText(context.getString(R.string.received_a_new_message));
                notificationBuilder.setTicker(context.getString(R.string.app_name));
                notificationBuilder.setAutoCancel(true);
                notification = notificationBuilder.build();
            }
            b_2.a(notification, number);
        } catch (Exception e) {
            Loge.w(e);
        }
    }
}
