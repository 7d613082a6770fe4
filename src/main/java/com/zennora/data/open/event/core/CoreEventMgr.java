/*
 * Keeps one shared manager that stores core events through CoreEventRecorder and uploads them on a
 * cached thread pool. save persists an event, at once queues a realtime copy tagged rt=1, and
 * raises the trigger count. TriggerMgr later calls trigger, which uploads whatever the recorder
 * reports as due. uploadingEventIds stops the same event id from being sent twice at once, and
 * only a successful batch removes its events from the recorder and updates the last sessions
 * event.
 */
package com.zennora.data.open.event.core;

import android.content.Context;

import com.zennora.data.open.SafeRunnable;
import com.zennora.data.open.db.Event;
import com.zennora.open.data.trigger.Countable;
import com.zennora.open.data.trigger.Delayable;
import com.zennora.open.data.trigger.Trigger;
import com.zennora.open.data.trigger.TriggerMgr;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CoreEventMgr implements Countable, Delayable, Trigger {

    private static final int CORE_EVENT_TAG = 44;
    private static volatile CoreEventMgr coreEventMgr;
    /**
     * Read by CoreEventHttpUtil to turn batch uploads into a single attempt with long timeouts.
     */
    public static boolean isSlow;
    private Context mCtx;
    private CoreEventRecorder coreEventRecorder;
    private ExecutorService executorService;
    /**
     * Event ids currently in flight; the value is unused, and presence alone marks an id as
     * claimed.
     */
    private final ConcurrentHashMap<String, Integer> uploadingEventIds = new ConcurrentHashMap<String, Integer>();

    /**
     * Set after every upload attempt, successful or not, and reported as the last valid timestamp.
     */
    private long lastUploadedTime = 0L;

    private CoreEventMgr(Context context) {
        mCtx = context;
        coreEventRecorder = new CoreEventRecorder(context);
        executorService = Executors.newCachedThreadPool();
    }

    /**
     * Double-checked locking on the volatile field; only the first caller's context is kept.
     */
    public static CoreEventMgr getInstance(Context context) {
        if (coreEventMgr == null) {
            synchronized (CoreEventMgr.class) {
                if (coreEventMgr == null) {
                    coreEventMgr = new CoreEventMgr(context);
                }
            }
        }

        return coreEventMgr;
    }

    /**
     * Ids already in flight are removed from the passed list itself, and the worker thread then
     * uploads that same list.
     */
    private void upload(final List<Event> events) {
        if (events == null || events.isEmpty()) {
            return;
        }

        List<Event> list = new ArrayList<Event>(events);
        for (Event event : list) {
            // putIfAbsent checks and claims the id in one atomic step, so when two calls carry the
            // same event only one keeps it.
            if (uploadingEventIds.putIfAbsent(event.eventId, 0) != null) {
                events.remove(event);
            }
        }
        if (events.size() == 0) {
            return;
        }

        try {
            executorService.execute(new SafeRunnable() {
                @Override
                public void safeRun() {
                    try {
                        boolean success = CoreEventHttpUtil.uploadCoreEvents(events, mCtx);
                        lastUploadedTime = System.currentTimeMillis();

                        if (success) {
                            for (Event event : events) {
                                if (event.isSessionsEvent()) {
                                    CoreEventShareVariable.lastUploadedSessionsEvent.set(event);
                                }
                                coreEventRecorder.remove(event);
                            }
                        }
                    } finally {
                        // Ids are released even if the upload throws, so a failed batch can be
                        // picked up by a later trigger.
                        for (Event event : events) {
                            uploadingEventIds.remove(event.eventId);
                        }
                    }
                }
            });
        } catch (Throwable throwable) {
            // If the executor rejects the task, the claimed ids are released here, because the
            // finally block above never runs.
            for (Event event : events) {
                uploadingEventIds.remove(event.eventId);
            }
        }
    }

    private void uploadRealtime(Event event) {
        if (event == null) {
            return;
        }

        // Copying keeps the rt flag off the stored original. The copy keeps the same eventId, so a
        // batch holding that id blocks it, and the reverse.
        event = event.copy();
        event.putExt("rt", "1");

        List<Event> events = new ArrayList<Event>();
        events.add(event);
        upload(events);
    }

    @Override
    public synchronized int getCurrentCount() {
        // Reports 1 whenever anything is stored, which against a max count of 1 lets any pending
        // event fire the trigger.
        return coreEventRecorder.hasRecorder() ? 1 : 0;
    }

    @Override
    public synchronized int getMaxCount() {
        return 1;
    }

    @Override
    public synchronized long getMaxDelay() {
        return 60000L;
    }

    public void save(Event event) {
        coreEventRecorder.save(event);
        uploadRealtime(event);
        TriggerMgr.getInstance().onCountPlus(CORE_EVENT_TAG);
    }

    @Override
    public synchronized long getLastValidTimestamp() {
        return lastUploadedTime;
    }

    @Override
    public synchronized void trigger(Context context, String condition, int counter) {
        // MAX_COUNT triggers proceed only for this manager's tag 44; other conditions always
        // continue.
        if ("MAX_COUNT".equals(condition) && counter != CORE_EVENT_TAG) {
            return;
        }

        if (!coreEventRecorder.hasRecorder()) {
            return;
        }

        upload(coreEventRecorder.getEventsShouldUpload());
    }

}
