/*
 * Listener that saves every callback it receives as a closure in a FIFO queue and later replays
 * them, in arrival order, into one real listener. Because it is the first listener in the list,
 * events raised before the app registers its own listener, such as a replayed early resume or an
 * abnormal-exit report, are kept. Draining removes each closure as it runs, so each buffered event
 * reaches only the listener passed to that drain.
 */
package com.zennora.lifecycle;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 保存尚未接收到的回调 并保证在接收到监听器后转发
 * 防止在接受到监听器之前 部分回调丢失的问题
 *
 */
public class PendingLifecycleListener implements AppLifecycleListener {

    /**
     * Captures the arguments of one callback so it can be invoked later against any listener.
     */
    private interface PendingCallback {
        void run(AppLifecycleListener listener);
    }

    /**
     * Unbounded, so events keep piling up for as long as nothing drains the queue.
     */
    private final Queue<PendingCallback> pendingCallbackQueue = new LinkedBlockingQueue<PendingCallback>();

    private synchronized void savePendingCallback(PendingCallback callback) {
        pendingCallbackQueue.offer(callback);
    }

    /**
     * Runs the closures on the caller's thread while holding the lock, so saves from other threads
     * wait until the drain ends. The loop stops when poll returns null.
     */
    public synchronized void consumePendingCallbacks(AppLifecycleListener listener) {
        if (!pendingCallbackQueue.isEmpty()) {
            while (true) {
                PendingCallback callback = pendingCallbackQueue.poll();
                if (callback == null) {
                    break;
                }
                callback.run(listener);
            }
        }
    }

    @Override
    public void onActivityDestroyed(final String activityName, final int hashCode) {
        // Each override only queues its event. Nothing is forwarded until consumePendingCallbacks
        // runs.
        savePendingCallback(new PendingCallback() {
            @Override
            public void run(AppLifecycleListener listener) {
                listener.onActivityDestroyed(activityName, hashCode);
            }
        });
    }

    @Override
    public void onLastAbnormalSwitchToBackground(final long openTs, final long leaveTs, final long duration) {
        savePendingCallback(new PendingCallback() {
            @Override
            public void run(AppLifecycleListener listener) {
                listener.onLastAbnormalSwitchToBackground(openTs, leaveTs, duration);
            }
        });
    }

    @Override
    public void onPageEnd(final String activityName, final int hashCode, final long startTs, final long endTs, final long duration) {
        savePendingCallback(new PendingCallback() {
            @Override
            public void run(AppLifecycleListener listener) {
                listener.onPageEnd(activityName, hashCode, startTs, endTs, duration);
            }
        });
    }

    @Override
    public void onPageStart(final String activityName, final int hashCode, final long startTs) {
        savePendingCallback(new PendingCallback() {
            @Override
            public void run(AppLifecycleListener listener) {
                listener.onPageStart(activityName, hashCode, startTs);
            }
        });

    }

    @Override
    public void onSwitchToBackground(final long openTs, final long leaveTs, final long duration) {
        savePendingCallback(new PendingCallback() {
            @Override
            public void run(AppLifecycleListener listener) {
                listener.onSwitchToBackground(openTs, leaveTs, duration);
            }
        });

    }

    @Override
    public void onSwitchToForeground(final long openTs, final boolean isBoot) {
        // isBoot is captured as it was passed, so a replayed foreground event still carries the
        // value from the time it happened.
        savePendingCallback(new PendingCallback() {
            @Override
            public void run(AppLifecycleListener listener) {
                listener.onSwitchToForeground(openTs, isBoot);
            }
        });
    }
}
