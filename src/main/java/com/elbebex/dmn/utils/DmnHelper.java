package com.elbebex.dmn.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.common.handler.AppContext;
import com.elbebex.conn.sdk.manager.ApkDownloadManager;
import com.elbebex.conn.sdk.manager.DownloadNotifier;
import com.elbebex.dmn.task.DownloadManagerWrapper;

/**
 * Follows the app's downloads in the system DownloadManager and shows the progress of the
 * running APK download in its notification. start() may be called any number of times.
 */
public class DmnHelper {
    private static final Uri DOWNLOADS_URI = Uri.parse("content://downloads/my_downloads");
    private static DmnHelper instance;
    private ContentObserver observer;

    public static synchronized DmnHelper getInstance() {
        if (instance == null) {
            instance = new DmnHelper();
        }
        return instance;
    }

    public synchronized void start() {
        if (observer != null) {
            return;
        }
        final Context context = AppContext.getContext();
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                updateProgress(context);
            }
        };
        context.getContentResolver().registerContentObserver(DOWNLOADS_URI, true, observer);
    }

    private void updateProgress(Context context) {
        long id = ApkDownloadManager.getDownloadId();
        if (id == -1 || !DownloadNotifier.isDownloadActive()) {
            return;
        }
        Cursor cursor = new DownloadManagerWrapper(context).query(
                new DownloadManagerWrapper.DownloadQuery().setFilterById(id));
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                DownloadNotifier.updateProgress(context, total, done);
            }
        } finally {
            cursor.close();
        }
    }
}
