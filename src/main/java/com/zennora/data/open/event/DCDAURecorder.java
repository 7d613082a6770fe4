/*
 * Sends a single "dcdau" event straight through RealtimeUploader at most once per clock hour, or
 * once per calendar day when marked slow. The time of the last successful upload is kept in a file
 * that all of the app's processes share. trigger, from the Trigger interface, is the entry point.
 * getLastValidTimestamp and getMaxDelay, from Delayable, report when it last tried and the
 * configured interval. initWithContext must be called first, because building the event and using
 * the upload-time file both rely on the stored context.
 */
package com.zennora.data.open.event;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.zennora.data.open.AnalyticsConfig;
import com.zennora.open.sec.core.Snail;
import com.zennora.data.open.db.Event;
import com.zennora.data.open.utils.BitInfoUtils;
import com.zennora.open.udid.internal.util.FileUtils;
import com.zennora.data.open.utils.MultipleProcessLock;
import com.zennora.data.open.utils.NetworkInfoUtils;
import com.zennora.data.open.utils.Utils;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.trigger.Delayable;
import com.zennora.open.data.trigger.Trigger;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DCDAURecorder implements Delayable, Trigger {
    private static final DCDAURecorder ourInstance = new DCDAURecorder();
    private static final String DCDAU_SP_FILE = "__wk_agent_dcdau";
    // context
    private Context mCtx;
    // 最后尝试上传时间
    private long lastTryUploadTs = -1;
    // 是否是启动后首次上报
    private AtomicBoolean isBoot = new AtomicBoolean(true);
    // 是否正在上传
    private AtomicBoolean isUploading = new AtomicBoolean(false);
    // 是否初始化过
    private boolean isInit = false;

    // 是否是慢速机
    private boolean isSlow = false;

    private DCDAURecorder() {

    }

    private Event createDcdauEvent() {

        /**
         * add bundle info
         */
        final HashMap<String, String> extraMap = new HashMap<String, String>();
        // Each call builds a fresh event stamped with the current time; seq 0 and a null session
        // mean toJson leaves out both seq and sid.
        extraMap.put("netmode", NetworkInfoUtils.getNetworkType(mCtx));
        extraMap.put("rt", "1");
        extraMap.put("rb", BitInfoUtils.getRecordBitInfo(mCtx).toHexString());
        if (!Utils.isMainProcess(mCtx)) {
            // Marks events built in a process other than the main one.
            extraMap.put("sub", "1");
        }
        if (isBoot.get()) {
            // Stays set until an upload succeeds, so retries after a failed first upload still
            // carry isBoot.
            extraMap.put("isBoot", "1");
        }

        long ts = System.currentTimeMillis();
        return new Event(mCtx,
                "dcdau", extraMap, ts, 0, null);
    }


    public static DCDAURecorder getInstance() {
        return ourInstance;
    }


    private boolean isLastHourUploaded() {

        long last = getLastUploadedTime();

        // -1 means no readable stored time, so an upload is due.
        if (last == -1) {
            return false;
        } else {

            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(System.currentTimeMillis());

            Calendar lastC = Calendar.getInstance();
            lastC.setTimeInMillis(last);
            // year
            int y = now.get(Calendar.YEAR);
            int lastY = lastC.get(Calendar.YEAR);
            // Year, month and day must all match before the hour is compared; 23:50 on one day and
            // 00:10 on the next fail the day test.
            if (y != lastY) {
                return false;
            }
            // month
            int m = now.get(Calendar.MONTH);
            int lastM = lastC.get(Calendar.MONTH);
            if (m != lastM) {
                return false;
            }

            // day
            int d = now.get(Calendar.DAY_OF_MONTH);
            int lastD = lastC.get(Calendar.DAY_OF_MONTH);
            if (d != lastD) {
                return false;
            }

            // When slow, a successful upload earlier the same day is enough, which allows at most
            // one upload per day.
            if (isSlow) {
                return true;
            }

            // hour
            int h = now.get(Calendar.HOUR_OF_DAY);
            int lastH = lastC.get(Calendar.HOUR_OF_DAY);
            // Example: a last upload at 10:05 and now 10:59 on the same day give true; at 11:00
            // the result is false.
            if (h != lastH) {
                return false;
            }

            return true;
        }
    }

    private boolean uploadEnable(Context context) {
        // The main process always uploads. A sub-process uploads only when it finds no running
        // process named exactly as the package, which includes the case where the process list is
        // unavailable.
        boolean isMainProcess = Utils.isMainProcess(context);

        if (isMainProcess) {
            return true;
        }
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        if (am == null) {
            return true;
        }

        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null || appProcesses.size() == 0) {
            return true;
        }
        boolean isExistMainProcess = false;

        // A matching entry with a non-zero pid counts as a live main process.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            isExistMainProcess = false;
            if (context.getPackageName().equals(appProcess.processName)
                    && appProcess.pid != 0) {
                isExistMainProcess = true;
                break;
            }
        }
        if (isExistMainProcess) {
            WKLog.d("Sub process no need upload dcdau, when main process exists.");
            return false;
        }
        return true;
    }

    @Override
    public synchronized void trigger(Context context, String policy, int prepared) {

        // The try time is set before any of the checks below, so getLastValidTimestamp advances
        // even when this call skips the upload.
        WKLog.d("DCDAURecorder trigger: policy = %s", policy);
        // 触发的时间点
        lastTryUploadTs = System.currentTimeMillis();
        // 当前小时是否已经上报
        if (isLastHourUploaded()) {
            WKLog.d("DCDAURecorder already report dcdau last hour");
            return;
        }
        // 是否正在上传
        if (isUploading.get()) {
            WKLog.d("DCDAURecorder is uploading return");
            return;
        }

        // After the hour and in-flight checks, a sub-process skips while the main process runs,
        // and Snail.canUpload("r") can also stop the upload.
        if (!uploadEnable(context)) {
            return;
        }

        if (!Snail.getInstance().canUpload("r")) {
            return;
        }
        // isUploading stays true until the callback, so triggers in the meantime return early; the
        // event is built and sent with mCtx, not the context argument.
        isUploading.set(true);
        // 真正触发上传
        Event event = createDcdauEvent();
        RealtimeUploader.upload(event, mCtx, new RealtimeUploader.Callback() {
            @Override
            public void callback(boolean succ) {
                isUploading.set(false);
                // Only success clears isBoot and writes the upload time; a failure leaves both
                // unchanged, so the next trigger tries again.
                if (succ) {
                    isBoot.set(false);
                    updateLastUploadedTime(System.currentTimeMillis());
                }
            }
        });
    }

    @Override
    public synchronized long getLastValidTimestamp() {
        // Uses this process's last try time when there is one; before the first trigger it falls
        // back to the persisted upload time, or -1 if none exists.
        if (lastTryUploadTs != -1) {
            return lastTryUploadTs;
        }
        return getLastUploadedTime();
    }


    @Override
    public synchronized long getMaxDelay() {
        return AnalyticsConfig.getDcdauInterval();
    }


    public void initWithContext(Context context) {

        if (!isInit) {
            this.mCtx = context;
            isInit = true;
        }

    }

    public boolean isSlow() {
        return isSlow;
    }

    public void setSlow(boolean slow) {
        isSlow = slow;
    }

    /***
     * 读取上次上传时间
     */
    public synchronized long getLastUploadedTime() {

        String filePath = mCtx.getFilesDir() + File.separator + DCDAU_SP_FILE;
        // Reads and writes of this file both take a MultipleProcessLock on the same path and
        // release it in finally.
        MultipleProcessLock lock = new MultipleProcessLock(filePath);
        lock.lock();
        long ret = -1;
        try {
            String last = FileUtils.readFile(filePath);
            if (!TextUtils.isEmpty(last)) {
                // Unparsable content is logged and the method returns -1, which makes the upload
                // due again.
                ret = Long.parseLong(last);
            }
        } catch (Throwable e) {
            WKLog.e(e);
        } finally {
            lock.release();
        }
        return ret;
    }

    /***
     * 写入上次上传时间
     */
    public synchronized void updateLastUploadedTime(long ts) {

        String filePath = mCtx.getFilesDir() + File.separator + DCDAU_SP_FILE;
        MultipleProcessLock lock = new MultipleProcessLock(filePath);
        lock.lock();
        try {
            // Stores the timestamp as decimal text, the form getLastUploadedTime parses.
            FileUtils.writeFile(filePath, String.valueOf(ts));
        } catch (Throwable e) {
            WKLog.e(e);
        } finally {
            lock.release();
        }
    }
}
