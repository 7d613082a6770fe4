/*
 * Sends single events straight to the server on a shared cached thread pool, without storing them.
 * upload wraps CoreEventHttpUtil.uploadRealtimeEvent in a task and reports the outcome to an
 * optional Callback, from the task itself or with false if scheduling throws.
 */
package com.zennora.data.open.event;

import android.content.Context;

import com.zennora.data.open.SafeRunnable;
import com.zennora.data.open.db.Event;
import com.zennora.data.open.event.core.CoreEventHttpUtil;
import com.zennora.data.open.utils.Utils;
import com.zennora.open.data.log.WKLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RealtimeUploader {

    /**
     * Volatile for double-checked creation; a new pool is made if the current one has been shut
     * down.
     */
    private static volatile ExecutorService realtimeExecutor;

    private static void realtimeExecute(SafeRunnable runnable) {
        if (realtimeExecutor == null || realtimeExecutor.isShutdown()) {
            synchronized (UploadExecutor.class) {
                if (realtimeExecutor == null || realtimeExecutor.isShutdown()) {
                    // A cached pool reuses idle threads and otherwise starts a new one, so
                    // concurrent events are sent in parallel, not queued.
                    realtimeExecutor = Executors.newCachedThreadPool();
                }
            }
        }
        realtimeExecutor.execute(runnable);
    }

    public static void upload(Event event, Context context) {
        upload(event, context, null);
    }

    static void upload(final Event event, final Context context, final Callback callback) {

        try {
            realtimeExecute(new SafeRunnable() {

                @Override
                public void safeRun() {
                    // Starts false so that an exception thrown by the upload still reports failure
                    // through the finally block.
                    boolean isSuccess = false;
                    try {
                        isSuccess = CoreEventHttpUtil.uploadRealtimeEvent(event, context);
                    } finally {
                        if (callback != null) {
                            callback.callback(isSuccess);
                        }
                    }
                    // Reserved ids are sent but not logged; the log line comes after the callback
                    // has run.
                    if (!Utils.isReserveFunId(event.eventId)) {
                        WKLog.i("upload event[funId = %s, ext = %s, channel = %s], success[%s]",
                                event.eventId, event.extJsonString, event.curChannel, isSuccess);
                    }
                }
            });
        } catch (Throwable e) {
            if (callback != null) {
                callback.callback(false);
            }
        }
    }

    public interface Callback {
        void callback(boolean isSuccess);
    }
}
