/*
 * Decides whether to prompt the user to turn on notifications by combining the system notification
 * setting, two values from a remotely supplied privilege config, and a timestamp kept in shared
 * preferences. The plain check only reports the system setting, while the prompt check also writes
 * the current time whenever it answers true, so each true answer starts a new waiting period. Any
 * exception in either path is logged and treated as false.
 */
package com.elbebex.mastersim.tools;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.elbebex.mastersim.model.onlineconfig.MasterSimPrivilege;
import com.elbebex.mastersim.model.onlineconfig.OnlineConfigModel;

import java.util.concurrent.TimeUnit;

public class NotificationUtils {

    /**
     * Preference key holding the wall-clock millis of the last time showNotificationDialog
     * returned true; when absent it reads as 0, so the first check passes the interval test.
     */
    private static final String SP_NOTIFICATION_DIALOG_SHOWN = "notification_dialog_shown";

    private Context context;
    private SharedPreferences sharedPreferences;
    private OnlineConfigModel onlineConfigModel;

    public NotificationUtils(Context context, SharedPreferences sharedPreferences, OnlineConfigModel onlineConfigModel) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.onlineConfigModel = onlineConfigModel;
    }

    public boolean isNotificationsEnabled() {
        try {
            if (context != null) {
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            }
        } catch (Exception e) {
            Loge.w(e);
        }
        return false;
    }


    public boolean showNotificationDialog() {
        try {
            if (context != null) {
                MasterSimPrivilege masterSimPrivilege = onlineConfigModel.getConfig(MasterSimPrivilege.class);
                if (masterSimPrivilege.getNotificationDisplay()) {
                    boolean isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
                    Loge.d("notification on : " + isOpened);
                    // The interval is given in days, e.g. 3 days gives 259200000 ms, and true is
                    // returned only once more than that has passed since lastShown and
                    // notifications are off.
                    long mills = TimeUnit.DAYS.toMillis(masterSimPrivilege.getNotificationInterval());
                    long lastShown = sharedPreferences.getLong(SP_NOTIFICATION_DIALOG_SHOWN, 0);
                    long now = System.currentTimeMillis();
                    if (now - lastShown > mills && !isOpened) {
                        // The stamp is saved before returning true, so calls within the interval
                        // answer false even if the caller never shows the dialog.
                        sharedPreferences.edit().putLong(SP_NOTIFICATION_DIALOG_SHOWN, now).apply();
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Loge.w(e);
        }
        return false;
    }


}
