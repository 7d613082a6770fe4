/*
 * Shows one download-progress notification for an APK, then a completion notification whose tap
 * opens an install intent and which is removed when the downloaded file is deleted. All state is
 * static and shared: a lazily built Notification.Builder reused across updates, a FileObserver,
 * and downloadState, which callers set to 1 while active and which is 2 when finished. While
 * downloadState is 2 the create, update, cancel and completion methods return early, and
 * showDownloadComplete also resets it to 0. Every post and cancel uses notificationId, which
 * nothing here assigns, so it stays 0.
 */
package com.elbebex.conn.sdk.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.FileObserver;
import android.text.TextUtils;

import com.elbebex.conn.sdk.R;
import app.common.handler.AppContext;
import app.common.base.Logger;

import java.text.DecimalFormat;

public class DownloadNotifier {

    private static int notificationId;

    // Builder of the download notification.
    private static Notification.Builder builder;
    /**
     * Kept in a static field so it stays reachable, because a FileObserver that is garbage
     * collected stops delivering events.
     */
    private static FileObserver fileObserver;

    // 1: download active, 2: download finished
    private static int downloadState;

    public static boolean isDownloadActive() {
        return 1 == downloadState;
    }

    public static boolean isDownloadFinished() {
        return 2 == downloadState;
    }

    public static void setDownloadState(int state) {
        downloadState = state;
    }

    private static void createNotification(Context context) {
        if (downloadState == 2) {
            return;
        }
        // Built from the application context and kept in the static field, so later progress and
        // completion updates change the same notification.
        builder = new Notification.Builder(AppContext.getContext());

        final NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        builder.setContentTitle("wifikey.apk").setContentText("下载中").
                setSmallIcon(R.drawable.wksdk_wifi_status_keyed).setContentIntent(null).
                setProgress(100, 0, false);
        Notification notification = null;
        // From Android O a notification needs a channel; one whose id and name are the package
        // name is created and attached.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String channelId = context.getPackageName();
            NotificationChannel channel = new NotificationChannel(channelId,channelId, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
            notification = builder.build();
            Logger.d("xxxx...createNotification");
        }else{
            notification = builder.getNotification();
            Logger.d("xxxx...createNotification");
        }
        manager.notify(notificationId, notification);
    }

    public static void updateProgress(Context context, long totalSize, long downloadSize) {
        if (downloadState == 2) {
            return;
        }
        final NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The first update lazily creates and posts the initial notification at 0%.
        if (builder == null) {
            createNotification(context);
        }
        // A non-positive total posts nothing, which also avoids dividing by zero below.
        if (totalSize > 0) {
            // Example: 512 of 2048 bytes gives the text 25.0% and a bar value of 25; the bar uses
            // long integer division, so 2047 of 2048 sets it to 99.
            if (downloadSize == totalSize) {
                // Exact completion switches the text, and setProgress(0, 0) removes the bar.
                builder.setContentText("下载完成").setProgress(0, 0, false);
            } else {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                String aftDecimal = decimalFormat.format((downloadSize * 100.0f) / totalSize);
                builder.setContentText("已经下载" + aftDecimal + "%")
                        .setProgress(100, (int) (downloadSize * 100 / totalSize), false);
            }
            builder.setContentIntent(null);
            Logger.d("xxxx...updateNotificationProgress");
            manager.notify(notificationId, builder.getNotification());
        }
    }

    public static void cancelNotification(Context context) {
        if (downloadState == 2) {
            return;
        }
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Logger.d("xxxx...cancelNotificationDownloadComplete");
        manager.cancel(notificationId);
    }

    static void showDownloadComplete(final Context context, final String fileName,
                                     boolean succeed) {

        // A finished state suppresses this completion notice once and is cleared to 0.
        if (downloadState == 2) {
            // Reset the state and skip the notification.
            downloadState = 0;
            return;
        }

        final NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // A failed download only removes the progress notification.
        if (!succeed) {
            manager.cancel(notificationId);
            return;
        }

        if (builder == null) {
            createNotification(context);
        }
        builder.setContentText("下载完成!").setProgress(0, 0, false);
        // The file watch and tap action are set up only for a non-empty path; otherwise the
        // content intent stays null.
        if (!TextUtils.isEmpty(fileName)) {
            // Drop the notification once the downloaded file itself is deleted.
            fileObserver = new FileObserver(fileName) {
                @Override
                public void onEvent(int event, String file) {
                    Logger.d("file observer onEvent path " + file + "event " + event);
                    // Only deletion of the watched path itself cancels the notification; other
                    // events are just logged.
                    if (event == FileObserver.DELETE_SELF) {
                        NotificationManager manager = (NotificationManager) context
                                .getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.cancel(notificationId);
                    }
                }
            };
            fileObserver.startWatching(); // start watching
            // A null intent leaves the notification without a tap action.
            Intent installIntent = ApkDownloadManager.createInstallIntent(context, fileName);
            if (installIntent != null) {
                PendingIntent pi = PendingIntent.getActivity(context, 0, installIntent,
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                builder.setContentIntent(pi);
            }
        }
        Logger.d("xxxx...updateNotificationDownloadComplete");
        manager.notify(notificationId, builder.getNotification());
    }
}
