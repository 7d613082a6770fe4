/*
 * Wraps the system DownloadManager and turns its download rows into DetailEvent objects for
 * per-download listeners and for MessageBus. start enqueues a request and stores the caller's
 * listener under the returned id in mListeners. A content observer reports every running download
 * as progress, and a completion broadcast reports the finished row once and then drops its
 * listener. Both callbacks look up listeners by download id in the same map, and the constructor's
 * registrations stay active until onDestroy.
 */
package com.elbebex.mastersim.feed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.common.base.FileUtils2;
import app.common.base.Logger;
import core.android.app.download.DownloadEvents;
import core.android.app.download.DownloadEvents.DetailEvent;
import core.android.app.download.DownloadEvents.Listener;
import sdk.feed.core.download.DownloadProvider;
import app.common.handler.MessageBus;

import java.io.File;
import java.util.HashMap;

/**
 * Wraps DownloadManager. Progress is reported through the content observer, completion through the
 * broadcast. Call onDestroy to unregister both.
 */
public class BLDownloadImplSystem implements DownloadProvider {
    /**
     * Registered with descendants, so a change on any download row triggers onChange.
     */
    private final static Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    /**
     * Held for the object's lifetime: the constructor registers the receiver and the observer on
     * it, and onDestroy unregisters them from the same context.
     */
    private Context mContext;
    private DownloadManager mDownloadManager;
    /**
     * Maps each download id to the listener given to start. Entries are added only after a
     * successful enqueue, removed after onComplete, and all cleared by onDestroy.
     */
    private HashMap<Long, DownloadEvents.Listener> mListeners;

    //监听下载的内容观察者。
    private DownloadStatusObserver mDownloadObserver = new DownloadStatusObserver(new Handler(Looper.getMainLooper()));

    /**
     * Constructing an instance starts listening at once, so every instance needs a matching
     * onDestroy call or its receiver and observer stay registered.
     */
    public BLDownloadImplSystem(Context context) {
        mContext = context;
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        mListeners = new HashMap<>();
        mContext.registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        //注册监听内容观察者
        mContext.getContentResolver().registerContentObserver(CONTENT_URI, true, mDownloadObserver);
    }

    /**
     * The map is cleared before unregistering, so callbacks already queued on the main handler
     * find no listener and only reach MessageBus.
     */
    public void onDestroy() {
        mListeners.clear();
        mContext.unregisterReceiver(mReceiver);
        // Calling onDestroy twice makes unregisterReceiver throw.
        mContext.getContentResolver().unregisterContentObserver(mDownloadObserver);
    }

    private class DownloadStatusObserver extends ContentObserver {

        public DownloadStatusObserver(Handler handler) {
            super(handler);
        }

        /**
         * Runs on the main looper because the observer was built with a main-looper Handler. Each
         * change re-queries every running download, not only the changed row, so one change can
         * repeat progress for several downloads.
         */
        @Override
        public void onChange(boolean selfChange) {
            //查询正在下载的任务
            DownloadManager.Query query = new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_RUNNING);
            Cursor cursor = mDownloadManager.query(query);
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                long downloadId = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                String url = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI));
                String extra = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_DESCRIPTION));
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                String local = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                int currentSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                Logger.log("downloadId:%s, url:%s, extra:%s, status:%d, local:%s, currentSize:%d, totalSize:%s",
                        downloadId, url, extra, status, local, currentSize, totalSize);
                Listener listener = mListeners.get(downloadId);
                // The raw DownloadManager status goes in here, while the broadcast and
                // queryDownloadItem pass theirs through convert, which returns it unchanged.
                DetailEvent defaultDetailEvent = new DetailEvent(downloadId, url, extra, status, local);
                defaultDetailEvent.currentSize = currentSize;
                defaultDetailEvent.totalSize = totalSize;
                if (listener != null) {
                    listener.onProgress(defaultDetailEvent);
                }
                // Dispatched for every running download, even one with no listener.
                MessageBus.dispatch(88801000, 0, 0, defaultDetailEvent);
            }
            cursor.close();
        }
    }

    /**
     * Receives the system broadcast sent when a download finishes and reports that one row to its
     * listener and to MessageBus.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registered in the constructor holds only this action, so this check just
            // guards against other intents.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                // -1 if the broadcast carries no id. The query then finds no row and nothing is
                // reported.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                //查询下载ID对应的下载状态
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                Cursor cursor = mDownloadManager.query(query);
                if (cursor == null) {
                    return;
                }

                // The broadcast also arrives for failed downloads, so receivers must check the
                // status field.
                if (cursor.moveToNext()) {
                    String url = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI));
                    String extra = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_DESCRIPTION));
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    String local = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                    int currentSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    Logger.log("downloadId:%s, url:%s, extra:%s, status:%d, local:%s, currentSize:%d, totalSize:%s",
                            downloadId, url, extra, status, local, currentSize, totalSize);
                    Listener listener = mListeners.get(downloadId);
                    DetailEvent defaultDetailEvent = new DetailEvent(downloadId, url, extra, convert(status), local);
                    defaultDetailEvent.currentSize = currentSize;
                    defaultDetailEvent.totalSize = totalSize;
                    if (listener != null) {
                        listener.onComplete(defaultDetailEvent);
                        // Removed after onComplete, so each listener gets completion at most once.
                        mListeners.remove(downloadId);
                    }
                    // Sent even when no listener is registered for the id.
                    MessageBus.dispatch(88801001, 0, 0, defaultDetailEvent);
                }
                cursor.close();
            }
        }
    };

    @Override
    public long start(String url) {
        // Delegates with no extra, no file name and no listener, so the event only reaches
        // MessageBus and the description is "".
        return start(url, null, null, null);
    }

    @Override
    public void stop(long downloadId) {
        // The download is removed, but its listener stays in mListeners.
        mDownloadManager.remove(downloadId);
    }

    @Override
    public void pause(long downloadId) {
    }

    @Override
    public void resume(long downloadId) {
    }

    /**
     * Looks up a download by matching the url against the description column, not the download's
     * own URI. Only a download started with extra "desc" equal to the url is found. For example
     * start(u, {"desc": u}, l) makes queryDownloadId(u) return that id, while start(u) stores ""
     * and is not found.
     */
    @Override
    public long queryDownloadId(String url) {
        long downloadId = -1;
        // 先在downloads数据库表中查询有没有这条下载信息
        Cursor cursor = mContext.getContentResolver().query(
                CONTENT_URI, null, "description=?", new String[]{url}, null);
        if (cursor == null) {
            // Returns -1 when nothing matches or the query fails.
            return downloadId;
        }

        // With several matching rows, only the first one's id is returned.
        if (cursor.moveToFirst()) {
            downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        if (cursor != null) {
            cursor.close();
        }
        return downloadId;
    }

    /**
     * Returns null when no row has this id. The finally block closes the cursor on both the early
     * return and the null path.
     */
    @Override
    public DetailEvent queryDownloadItem(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        DetailEvent defaultDetailEvent = null;
        try {
            cursor = mDownloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                String url = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI));
                String extra = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_DESCRIPTION));
                long currentSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long totalSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                String local = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                Logger.log("downloadId:%s, url:%s, extra:%s, currentSize:%d, totalSize:%s, status:%d, local:%s",
                        downloadId, url, extra, currentSize, totalSize, status, local);
                // Sizes are read as long here, unlike the int reads in the observer and the
                // receiver.
                defaultDetailEvent = new DetailEvent(downloadId, url, extra, currentSize, totalSize);
                defaultDetailEvent.status = convert(status);
                defaultDetailEvent.localUri = local;
                return defaultDetailEvent;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return defaultDetailEvent;
    }

    public long start(String url, Listener listener) {
        return start(url, null, null, listener);
    }

    public long start(String url, HashMap<String, String> extra, Listener listener) {
        return start(url, extra, null, listener);
    }

    /**
     * Returns the new download id, or -1 when storage is not mounted, the app's download directory
     * is missing, or enqueue throws.
     */
    @Override
    public long start(String url, HashMap<String, String> extra, String saveFilename, Listener listener) {
        // 获知存储卡的挂载状态
        String state = Environment.getExternalStorageState();
        // 如果存储卡未挂载
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            // MEDIA_SHARED means the card is mounted over USB, so a different message is shown.
            if (Environment.MEDIA_SHARED.equals(state)) {
                Toast.makeText(mContext,
                        "SD 卡正忙。要允许下载，请在通知中触摸“关闭 USB 存储设备”。",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "需要有 SD 卡才能下载。", Toast.LENGTH_SHORT).show();
            }
            return -1;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        // The system notification is shown while the download runs.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        // "" when extra is null, but null when extra has no "desc" key.
        String desc = extra != null ? extra.get("desc") : "";
        request.setDescription(desc);
        // With no name given, the file name is taken from the url.
        if (saveFilename == null) {
            saveFilename = FileUtils2.getFileName(url);
        }

        // 指定下载路径和下载文件名
        File directory = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The file is written under the app's own external files directory, not the shared
        // Downloads folder.
        if (directory != null && directory.exists()) {
            File apkFile = new File(directory, saveFilename);
            Uri apkUri = Uri.fromFile(apkFile);
            request.setDestinationUri(apkUri);
            try {
                long downloadId = mDownloadManager.enqueue(request);
                // Built with desc, which is "" or null as explained above, as the event's extra.
                DetailEvent defaultDetailEvent = new DetailEvent(downloadId, url, desc, 100, null);
                if (listener != null) {
                    // Only registered after enqueue succeeds, so a failed start never leaves a
                    // listener behind.
                    mListeners.put(downloadId, listener);
                }
                // Uses the same message code as the completion broadcast, so MessageBus receivers
                // see a just-started download under that code too.
                MessageBus.dispatch(88801001, 0, 0, defaultDetailEvent);
                return downloadId;
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return -1;
    }

    /**
     * Passes the status through unchanged, so events carry DownloadManager STATUS_* values.
     */
    private static int convert(int downloadStatus) {
        return downloadStatus;
    }
}
