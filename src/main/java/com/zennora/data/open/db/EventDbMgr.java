/*
 * Singleton that stores Event rows in a local database through WKStorage, and reads, counts and
 * deletes them. Inserts from save run one at a time on a single background thread, while count,
 * query and delete run on the caller's thread. The storage is created on first use from whichever
 * context arrives first, and is reused after that.
 */
package com.zennora.data.open.db;

import android.content.Context;

import com.zennora.data.open.SafeRunnable;
import com.zennora.data.open.event.RealtimeUploader;
import com.zennora.data.open.utils.BitInfoUtils;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.storage.WKStorage;
import com.zennora.open.data.storage.WKStorageConfig;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventDbMgr {
    private static final EventDbMgr ourInstance = new EventDbMgr();
    /**
     * A single-thread executor keeps inserts in submission order; execute recreates it if it has
     * been shut down.
     */
    private static volatile ExecutorService executor;
    private volatile WKStorage wkStorage;


    private static void execute(SafeRunnable task) {
        try {
            if (executor == null || executor.isShutdown()) {
                synchronized (EventDbMgr.class) {
                    if (executor == null || executor.isShutdown()) {
                        executor = Executors.newSingleThreadExecutor();
                    }
                }
            }
            executor.execute(task);
        } catch (Throwable e) {
            // Any failure to submit, including rejection, is only logged, and the task is dropped.
            WKLog.wtf(e);
        }
    }

    public static EventDbMgr getInstance() {
        return ourInstance;
    }

    private WKStorage getStorage(Context context) {
        if (wkStorage == null) {
            synchronized (EventDbMgr.class) {
                if (wkStorage == null) {
                    // Built once; later calls ignore their context argument.
                    wkStorage = new WKStorage(context, "wkagent_ce_2.db", new WKStorageConfig());
                }
            }
        }
        return wkStorage;
    }

    private EventDbMgr() {
        new Event();
    }

    public int getAllEventsCount(Context context) {
        return getStorage(context).count(Event.class, null);
    }

    public List<Event> getTop20Events(Context context) {
        // Passes "_d", the column of Event.seq, together with 20 to the query.
        return getStorage(context).queryForList(Event.class, "1", "_d", 20);
    }

    public void removeAll(Context context) {
        getStorage(context).getMainStorage().deleteAll(Event.class);
        // Clears both the Event table in main storage and all of backup storage.
        getStorage(context).getBackupStorage().deleteAll();
    }

    public boolean removeEvents(Context context, List<Event> events) {
        if (events == null || events.size() == 0) {
            return true;
        }
        int result = getStorage(context).delete(events);
        // Returns true only when the deleted count equals the list size; a null or empty list
        // returns true without touching storage.
        return result == events.size();
    }

    public void save(final Context context, final Event event) {

        // The "rb" entry is added on the caller's thread before the task is queued, so the
        // inserted row already contains it.
        event.putExt("rb", BitInfoUtils.getRecordBitInfo(context).toHexString());
        execute(new SafeRunnable() {
            @Override
            public void safeRun() {
                int result = getStorage(context).insert(event);
                WKLog.d("save custom event[%s], result[%d]", event, result);
                // An insert result of -1 is treated as failure: the event is flagged with "$se"
                // and sent directly through RealtimeUploader instead of being stored.
                if (result == -1) {
                    event.putExt("$se", "1");
                    RealtimeUploader.upload(event, context);
                }
            }
        });
    }
}
