/*
 * Runs upload tasks one at a time on a lazily created single-thread executor, creating a new one
 * if the current one has been shut down.
 */
package com.zennora.data.open.event;

import com.zennora.data.open.SafeRunnable;
import com.zennora.open.data.log.WKLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class UploadExecutor {
    private static volatile ExecutorService executor;

    public static void execute(SafeRunnable task) {
        try {
            if (executor == null || executor.isShutdown()) {
                synchronized (UploadExecutor.class) {
                    if (executor == null || executor.isShutdown()) {
                        // One worker thread means queued EventUploadTasks run strictly in order,
                        // never at once.
                        executor = Executors.newSingleThreadExecutor();
                    }
                }
            }
            // A rejected task is only logged.
            executor.execute(task);
        } catch (Throwable t) { // should never crash host application
            WKLog.wtf(t);
        }
    }
}
