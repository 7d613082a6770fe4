/*
 * Downloads an update APK into the app's external cache, reports progress, and then launches the
 * package installer. startActionDownload queues an intent, and onHandleIntent, on the
 * IntentService worker thread, reads its extras and calls handleActionDownload. That method reuses
 * a cached file whose version is at least the requested code, or else streams the URL into the
 * file and passes percentages to showProgressNotification, which updates one notification and
 * broadcasts the value. installNewPackage then starts the installer on the main thread. The
 * onGoing flag, updateFilePath and the lazily created notification objects are instance state
 * shared by these methods.
 */
package com.elbebex.mastersim.service;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.AnalyticsHelper;
import com.elbebex.mastersim.tools.Loge;
import com.elbebex.mastersim.tools.PackageUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateDownloadIntentService extends IntentService {

    public static final String FILE_PROVIDER_NAME = "com.elbebex.mastersim.fileprovider";

    public static final String ACTION_NOTIFY_DOWNLOAD_PROGRESS = "com.elbebex.mastersim.service.action.NOTIFY_DOWNLOAD_PROGRESS";

    private static final String ACTION_DOWNLOAD = "com.elbebex.mastersim.service.action.DOWNLOAD_FILE";

    private static final String EXTRA_URL = "com.elbebex.mastersim.service.extra.URL";
    private static final String EXTRA_VERSION = "com.elbebex.mastersim.service.extra.VERSION";
    private static final String EXTRA_SILENT = "com.elbebex.mastersim.service.extra.SILENT";
    private static final String EXTRA_STATE = "com.elbebex.mastersim.service.extra.STATE";
    /**
     * One fixed id, so each progress update replaces the same notification instead of adding a new
     * one.
     */
    private static final int NOTIFICATION_ID = 534;

    /**
     * Used as both the channel id and its user-visible name.
     */
    private static final String CHANNEL_ID = "更新";


    /**
     * Set in onHandleIntent before any other method reads it.
     */
    private String updateFilePath = "";

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManagerCompat;
    /**
     * True while handleActionDownload is streaming; the finally block resets it on every exit from
     * the download.
     */
    private boolean onGoing = false;

    private NotificationChannel notificationChannel;


    public UpdateDownloadIntentService() {
        super("UpdateDownloadIntentService");
    }

    /**
     * Starts this service to download an update package with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionDownload(Context context, String downloadUrl, int versionCode,
                                           boolean silent, String upgradeType) {
        Intent intent = new Intent(context, UpdateDownloadIntentService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(EXTRA_URL, downloadUrl);
        intent.putExtra(EXTRA_VERSION, versionCode);
        intent.putExtra(EXTRA_SILENT, silent);
        intent.putExtra(EXTRA_STATE, upgradeType);
        // IntentService handles queued intents one at a time on a single worker thread.
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // Recomputed for each intent, so every download and install uses the same fixed file
            // name in the cache's update folder.
            updateFilePath = this.getApplicationContext().getExternalCacheDir() + "/" + "update" + "/" + "MasterSim.apk";
            final String action = intent.getAction();
            if (ACTION_DOWNLOAD.equals(action)) {
                final String downloadUrl = intent.getStringExtra(EXTRA_URL);
                // Defaults to 0 when the caller did not supply a version code.
                final int versionCode = intent.getIntExtra(EXTRA_VERSION, 0);
                final boolean silent = intent.getBooleanExtra(EXTRA_SILENT, false);
                final String upgradeType = intent.getStringExtra(EXTRA_STATE);
                if (!onGoing) {
                    handleActionDownload(downloadUrl, versionCode, silent, upgradeType);
                }
            }
        }
    }

    private Intent createInstallIntent(String updateFilePath) {
        Uri uri = Uri.parse(Uri.fromFile(new File(updateFilePath)).toString());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(FileProvider.getUriForFile(UpdateDownloadIntentService.this, FILE_PROVIDER_NAME, new File(updateFilePath)), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        // NEW_TASK is needed because the activity is started from a service context, and the read
        // grant lets the installer open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Downloads the update package on the background thread, unless an
     * up-to-date package is already cached, and then starts its installation.
     */
    @SuppressWarnings("checkstyle:MagicNumber")
    private void handleActionDownload(String downloadUrl, int versionCode, boolean silent, String upgradeType) {
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        OutputStream fileOutputStream = null;
        Loge.d("handleActionDownload download new app: " + downloadUrl);
        Loge.d("handleActionDownload download new param2: " + versionCode);
        Loge.d("handleActionDownload download new param3: " + silent);
        Loge.d("handleActionDownload download new param4: " + upgradeType);

        // Creates the update folder before anything checks for or writes the file.
        File updatePath = new File(this.getApplicationContext().getExternalCacheDir() + "/" + "update");
        if (!updatePath.isDirectory()) {
            updatePath.mkdirs();
        }
        File updateFile = new File(updateFilePath);
        if (updateFile.exists()) {
            int fileVersion = PackageUtils.packageVersion(this, updateFilePath);
            // For example, a cached file with version 12 and a requested version of 12 is
            // installed at once, while a file with version 11 is deleted and downloaded again.
            if (fileVersion >= versionCode) {
                AnalyticsHelper.wnk_upgrade_toInstalled(this, upgradeType);
                installNewPackage();
                return;
            } else {
                updateFile.delete();
            }
        }

        try {
            onGoing = true;
            URL url = new URL(downloadUrl);
            showProgressNotification(0, silent);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            // Any status other than 200 ends the method without a file or an install; the finally
            // block still disconnects.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                onGoing = false;
                return;
            }
            // The length is -1 when the server does not send it, and then no percentage is
            // computed during the loop.
            int contentLength = urlConnection.getContentLength();
            inputStream = urlConnection.getInputStream();
            fileOutputStream = new FileOutputStream(updateFilePath);
            byte[] buffer = new byte[1024];
            int length = -1;
            long publishCount = 0;
            int publishPercent = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                onGoing = true;
                publishCount += length;
                if (contentLength > 0) {
                    // publishCount is a long, so the product is computed in long arithmetic; for
                    // example, 5,120 of 20,480 bytes gives 25.
                    int percent = (int) (100 * publishCount / contentLength);
                    // The notification is updated only when the whole percentage rises, so a large
                    // file causes at most about 100 updates.
                    if (percent > publishPercent) {
                        showProgressNotification(percent, silent);
                    }
                    publishPercent = percent;
                }
                fileOutputStream.write(buffer, 0, length);
            }
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                Loge.w(e);
            }
            onGoing = false;
            // Progress 100 turns the notification into the tap-to-install state.
            showProgressNotification(100, silent);
            fileOutputStream.close();
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
            Loge.w(e);
            // Removes a partial file, so a later run does not treat a truncated download as a
            // cached package.
            new File(updateFilePath).delete();
            return;
        } finally {
            // Closes the streams again on every path, including after an exception; a second close
            // of a stream that is already closed has no effect here.
            onGoing = false;
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                Loge.w(e);
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Reached only after a completed download, because the catch branch returns.
        AnalyticsHelper.wnk_upgrade_downloaded(this, upgradeType);
        installNewPackage();
    }

    private void installNewPackage() {
        Loge.d("installNewPackage");
        // The installer is launched only when PackageUtils.isNewVersion accepts the downloaded
        // file.
        if (PackageUtils.isNewVersion(this, updateFilePath)) {
            // start the installer on the main thread
            Single.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        // The installer is started on the main thread, and any error from this
                        // step goes to Loge.w.
                        startActivity(createInstallIntent(updateFilePath));
                    }, Loge::w);
        }
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void showProgressNotification(int progress, boolean silent) {
        // Silent mode suppresses both the notification and the progress broadcast.
        if (silent) {
            return;
        }
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        }
        Loge.d("download progress: " + progress);
        // At 0 the bar is indeterminate, shown while the connection opens.
        if (progress == 0) {
            notificationBuilder.setProgress(0, 0, true);
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        } else if (progress == 100) {
            // At 100 the bar is removed, and the completion branch below sets the install text.
            notificationBuilder.setProgress(0, 0, false);
        } else {
            notificationBuilder.setProgress(100, progress, false);
        }
        // Only values from 0 to 99 keep the notification ongoing.
        if (progress < 100 && progress >= 0) {
            notificationBuilder.setContentTitle("下载更新中");
            notificationBuilder.setContentText(progress + "%");
            notificationBuilder.setOngoing(true);
        } else {
            notificationBuilder.setSmallIcon(R.drawable.action_bar_download_ok);
            notificationBuilder.setContentTitle("下载完成");
            notificationBuilder.setContentText("点击安装");
            notificationBuilder.setOngoing(false);
            notificationBuilder.setAutoCancel(true);
            // Tapping the completed notification opens the same install intent; FLAG_IMMUTABLE
            // stops other apps from changing it.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, createInstallIntent(updateFilePath), PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder.setContentIntent(pendingIntent);
        }
        // Channels are required from Android O onward, and the channel must exist before notify is
        // called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            notificationBuilder.setChannelId(CHANNEL_ID);
        }
        if (notificationManagerCompat == null) {
            notificationManagerCompat = NotificationManagerCompat.from(this);
        }
        notificationManagerCompat.notify(NOTIFICATION_ID, notificationBuilder.build());
        Intent intent = new Intent(ACTION_NOTIFY_DOWNLOAD_PROGRESS);
        // setPackage limits delivery of the progress broadcast to this app's own receivers.
        intent.setPackage(this.getPackageName());
        intent.putExtra("progress", progress);
        sendBroadcast(intent);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // The channel is created at most once per service instance.
        if (notificationChannel == null) {
            // Low importance and no lights or vibration keep frequent progress updates quiet.
            notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
