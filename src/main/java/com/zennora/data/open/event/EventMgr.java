/*
 * Singleton that receives app events and either stores them in the local database or sends them at
 * once through RealtimeUploader, and starts batch uploads from that database. Through its
 * Countable and Delayable methods it exposes the stored count, the count threshold, the delay and
 * the time the last upload ended. trigger starts an EventUploadTask on UploadExecutor, and isBusy
 * keeps a second task from starting until uploadResult clears it. sdkReachMaxSpace, refreshed in
 * the background after saves and successful uploads, makes onEvent send directly instead of
 * storing once the SDK's storage reaches 100 MB. setSlow swaps the threshold and delay between two
 * pairs.
 */
package com.zennora.data.open.event;

import android.content.Context;

import com.zennora.data.open.AnalyticsConfig;
import com.zennora.data.open.AsyncManager;
import com.zennora.data.open.SafeRunnable;
import com.zennora.open.sec.core.Snail;
import com.zennora.data.open.WKDataConfig;
import com.zennora.data.open.db.Event;
import com.zennora.data.open.db.EventDbMgr;
import com.zennora.data.open.utils.NetworkInfoUtils;
import com.zennora.data.open.utils.StorageUtils;
import com.zennora.data.open.utils.Utils;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.sec.core.RecordsTracer;
import com.zennora.open.data.trigger.Countable;
import com.zennora.open.data.trigger.Delayable;
import com.zennora.open.data.trigger.Trigger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class EventMgr implements Delayable, Countable, EventUploadTask.UploadCallback, Trigger {
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a half-built
     * instance to another thread.
     */
    private static volatile EventMgr ourInstance;
    private Context mContext;
    private EventDbMgr eventDbMgr;

    /**
     * Stays -1 until the first upload attempt ends, then holds that moment whether or not it
     * succeeded.
     */
    private long lastTimeCleanAfterUpload = -1;

    /**
     * 判断是否是app启动后发生的首次事件。
     */
    private AtomicBoolean isBoot = new AtomicBoolean(true);

    /**
     * 触发上传的本地事件数阈值
     */
    private int maxCount = 10;

    /**
     * 上一次上传时间到现在 如果超过了maxDelay
     * 那么就尝试进行上传，无论是不是已经超过了上限
     */
    private long maxDelay = AnalyticsConfig.getEventReportMinInterval();

    /**
     * 是否正在上传
     */
    private AtomicBoolean isBusy = new AtomicBoolean(false);

    private EventMgr(Context context) {
        mContext = context;
        eventDbMgr = EventDbMgr.getInstance();
    }

    /**
     * Only the context from the first call is kept; later calls get the same instance whatever
     * context they pass.
     */
    public static EventMgr getInstance(Context ctx) {
        if (ourInstance == null) {
            synchronized (EventMgr.class) {
                if (ourInstance == null) {
                    ourInstance = new EventMgr(ctx);
                }
            }
        }
        return ourInstance;
    }

    /**
     * Set when used space is at least 100 * 1024 * 1024 = 104,857,600 bytes.
     */
    private AtomicBoolean sdkReachMaxSpace = new AtomicBoolean(false); // sdk中是否缓存数据达到100MB

    /**
     * Measured on another thread, so the flag can lag behind the save that just happened.
     */
    private void updateSdkUseSpace() {
        AsyncManager.run(new SafeRunnable() {
            @Override
            public void safeRun() {
                sdkReachMaxSpace.set(StorageUtils.getSdkUsedSpace(mContext) >= 100 * 1024 * 1024);
            }
        });
    }

    @Override
    public int getCurrentCount() {
        // Runs a database count on every call.
        return eventDbMgr.getAllEventsCount(mContext);
    }

    @Override
    public long getLastValidTimestamp() {
        return lastTimeCleanAfterUpload;
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public long getMaxDelay() {
        return maxDelay;
    }

    private boolean isSlow;

    public boolean isSlow() {
        return this.isSlow;
    }

    public void onEvent(String eventName, Map<String, String> map, String session, long timestamp) {
        // Events raised outside the main process are logged and dropped, not stored.
        if (!Utils.isMainProcess(mContext)) {
            WKLog.wtf("must not save event on sub process");
            return;
        }

        // 判斷是否为app启动后发生的首次事件
        if (isBoot.getAndSet(false)) {
            map = map == null ? new HashMap<String, String>() : map;
            // isBoot，表示一进入app就产生的事件
            map.put("isBoot", "1");
        }

        // The seq comes from RecordsTracer before routing, so stored and directly sent events both
        // carry one.
        Event event = new Event(mContext, eventName, map, timestamp, RecordsTracer.getInstance().createARecordIseq(mContext), session);

        // Past the space limit the event is never stored; it gets an extra "$se" value and is sent
        // on its own.
        if (sdkReachMaxSpace.get()) {
            event.putExt("$se", "2");
            RealtimeUploader.upload(event, mContext);
            return;
        }
        if (AnalyticsConfig.ENABLE_REALTIME_UPLOAD) {
            RealtimeUploader.upload(event, mContext);
            return;
        }
        // After each save the space check runs again, so storing can switch off on its own.
        eventDbMgr.save(mContext, event);
        updateSdkUseSpace();
    }

    /**
     * Slow mode raises the threshold from 10 to 20 events and uses the slow interval for the
     * delay.
     */
    public void setSlow(boolean isSlow) {
        this.isSlow = isSlow;
        if (isSlow) {
            this.maxCount = 20;
            this.maxDelay = AnalyticsConfig.getEventReportMinIntervalForSlow();
        } else {
            this.maxCount = 10;
            this.maxDelay = AnalyticsConfig.getEventReportMinInterval();
        }
    }

    @Override
    public void trigger(Context context, String trigger, int code) {
        // Cheap early exit; the compareAndSet below is what actually decides who starts a task.
        if (isBusy.get()) {
            return;
        }
        // With the traffic-saver flag on, uploads only start when the network type is known and
        // starts with "w".
        if (WKDataConfig.isTrafficSaver()) {
            String networkType = NetworkInfoUtils.getNetworkType(mContext);
            if (networkType == null || !networkType.startsWith("w")) {
                return;
            }
        }
        if (!Snail.getInstance().canUpload("o")) {
            return;
        }
        // Only one of several concurrent callers wins; isBusy then stays true until uploadResult
        // runs from the task.
        if (!isBusy.compareAndSet(false, true)) {
            return;
        }
        WKLog.v("Event trigger by policy[%s] tag[%d] maxDelay[%d]", trigger, code, this.getMaxDelay());
        UploadExecutor.execute(new EventUploadTask(eventDbMgr, this, mContext));
    }

    @Override
    public void uploadResult(boolean isSucc) {
        // Clearing isBusy here is the only way new uploads can start again after a task.
        isBusy.set(false);
        lastTimeCleanAfterUpload = System.currentTimeMillis();
        if (isSucc) {
            updateSdkUseSpace();
        }
    }
}
