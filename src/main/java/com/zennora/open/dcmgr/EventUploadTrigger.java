/*
 * Uploads batches of locally stored events when triggered. trigger checks the DCConfig switches
 * and uploadConfig, then doUpload records the trigger time and queues a task. That task reads the
 * top events from LocalEventMgr, converts each to JSON, sends them as one UploadModel through
 * Uploader, and deletes them only after a successful upload. The count, delay and timestamp
 * getters report values taken from LocalEventMgr, its DCConfig and the last doUpload call.
 */
package com.zennora.open.dcmgr;

import android.content.Context;

import com.zennora.open.data.trigger.Countable;
import com.zennora.open.data.trigger.Delayable;
import com.zennora.open.data.trigger.Trigger;
import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.Uploader;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;

public class EventUploadTrigger implements Trigger, Delayable, Countable {

    private final Context context;

    private final LocalEventMgr eventLocalMgr;
    private UploadConfig uploadConfig;
    private final Uploader uploader;

    public EventUploadTrigger(Context context, UploadConfig config, Uploader uploader, LocalEventMgr eventLocalMgr) {
        this.context = context;
        this.uploadConfig = config;
        this.uploader = uploader;
        this.eventLocalMgr = eventLocalMgr;
    }

    /**
     * Single-threaded, so queued uploads run one at a time in order, and a later batch is read
     * only after an earlier one has finished.
     */
    private volatile ExecutorService executor;

    /**
     * The volatile field lets the unlocked check see a fully built executor, and the lock stops
     * two threads from creating two. A new executor replaces a shut-down one, and a failed
     * submission is dropped, so that upload simply does not happen.
     */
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

    private final AtomicLong lastUploadTimestamp = new AtomicLong();

    void doUpload(final Context context) {
        // Set before queuing, so it marks the trigger time even when the batch turns out empty or
        // the upload fails.
        lastUploadTimestamp.set(System.currentTimeMillis());
        execute(new Runnable() {
            @Override
            public void run() {
                List topEvents = eventLocalMgr.getTopEvents(context);
                if (topEvents.size() == 0) {
                    return;
                }
                JSONArray eventArray = new JSONArray();
                // Each stored event must implement Jsonable; any other type throws
                // ClassCastException inside the task.
                for (Jsonable event : (List<Jsonable>) topEvents) {
                    eventArray.put(event.toJson());
                }
                UploadModel requestModel = new UploadModel(eventArray);
                // uploadConfig is read when the task runs, not when it was queued. On failure the
                // events stay stored and are read again by the next upload.
                if (uploader.upload(requestModel, uploadConfig).isSuccess) {
                    // Delete the uploaded events
                    eventLocalMgr.removeEvents(context, topEvents);
                }
            }
        });
    }


    /**
     * 获取本地缓存的数量
     */
    @Override
    public int getCurrentCount() {
        return eventLocalMgr.getEventsCount(context);
    }

    /**
     * 返回上次触发时间，用于自动计算延时上传
     */
    @Override
    public long getLastValidTimestamp() {
        return lastUploadTimestamp.get();
    }

    /**
     * 最大本地缓存数量
     */
    @Override
    public int getMaxCount() {
        return eventLocalMgr.dcConfig.storeMaxCount;
    }

    /**
     * 最大延迟
     */
    @Override
    public long getMaxDelay() {
        return eventLocalMgr.dcConfig.uploadMaxDelay;
    }

    public UploadConfig getUploadConfig() {
        return uploadConfig;
    }

    public void setUploadConfig(UploadConfig config) {
        this.uploadConfig = config;
    }

    /**
     * 触发上传
     *
     * @param context  上下文
     * @param eventTag 触发的标记
     */
    @Override
    public void trigger(Context context, String eventTag, int timeDelay) {
        final LocalEventMgr eventLocalMgr = this.eventLocalMgr;
        if (eventLocalMgr == null) {
            return;
        }
        final DCConfig dcConfig = eventLocalMgr.dcConfig;
        if (dcConfig == null) {
            return;
        }
        // A MAX_COUNT or MAX_DELAY trigger is ignored when its limit is zero or negative; other
        // tags pass these two checks.
        if (dcConfig.storeMaxCount <= 0 && eventTag.equals("MAX_COUNT")) {
            return;
        }
        if (dcConfig.uploadMaxDelay <= 0 && eventTag.equals("MAX_DELAY")) {
            return;
        }
        if (!dcConfig.uploadEnable) {
            return;
        }
        if (uploadConfig == null) {
            return;
        }
        doUpload(context);
    }
}
