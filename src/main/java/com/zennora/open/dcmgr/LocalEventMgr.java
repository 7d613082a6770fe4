/*
 * Keeps events in a WKStorage that is built lazily from DCConfig. Inserts run asynchronously on a
 * single background thread, while counting, reading and deleting run on the caller's thread.
 */
package com.zennora.open.dcmgr;

import android.content.Context;

import com.zennora.open.data.storage.WKStorage;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalEventMgr {

    private volatile WKStorage wkStorage;

    final DCConfig dcConfig;

    public LocalEventMgr(DCConfig config) {
        this.dcConfig = config;
    }

    private volatile ExecutorService executor;

    private void execute(Runnable command) {
        try {
            if (executor == null || executor.isShutdown()) {
                synchronized (this) {
                    if (executor == null || executor.isShutdown()) {
                        executor = Executors.newSingleThreadExecutor();
                    }
                }
            }
            executor.execute(command);
        } catch (Throwable e) {
            // submission failures are ignored
        }
    }

    /**
     * The first caller's context builds the storage, and later contexts are ignored.
     * Double-checked locking on the volatile field creates it only once.
     */
    private WKStorage getStorage(Context context) {
        if (wkStorage == null) {
            synchronized (this) {
                if (wkStorage == null) {
                    wkStorage = new WKStorage(context, dcConfig.dbName, dcConfig.storageConfig);
                }
            }
        }
        return wkStorage;
    }

    /**
     * 获取本地缓存的数量
     */
    public int getEventsCount(Context context) {
        return getStorage(context).count(dcConfig.dbClass, null);
    }

    /**
     * 获取前 XX 条数据
     */
    public <T> List<T> getTopEvents(Context context) {
        return getStorage(context).queryForList(dcConfig.dbClass, "1", dcConfig.orderBy, dcConfig.maxUploadCount);
    }

    /**
     * 从数据库中删除所有事件
     */
    public <T> int removeAll(Context context, Class<T> dbClass) {
        // Clears the backup storage in full, then the rows of dbClass in main storage. Only the
        // main storage's deleted count is returned.
        WKStorage storage = getStorage(context);
        storage.getBackupStorage().deleteAll();
        return storage.getMainStorage().deleteAll(dbClass);
    }

    /**
     * 删除事件
     */
    public <T> boolean removeEvents(Context context, List<T> models) {
        // A null or empty list counts as success without opening storage.
        if (models == null || models.size() == 0)
            return true;
        // True only if every model was deleted: passing 10 models when 9 are deleted returns
        // false.
        return getStorage(context).delete(models) == models.size();
    }

    public void saveRecord(final Context context, final Jsonable event) {
        // Returns before the insert runs. Inserts run in call order on their own thread, and a
        // rejected submission loses the event silently.
        execute(new Runnable() {
            @Override
            public void run() {
                getStorage(context).insert(event);
            }
        });
    }
}
