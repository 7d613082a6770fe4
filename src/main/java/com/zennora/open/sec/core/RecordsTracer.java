/*
 * Keeps per-process counters in a private SharedPreferences file, so each process of the app
 * counts separately. The file name ends with a suffix derived from the current process name. A
 * record sequence is read lazily from that file, with -1 in memory meaning "not yet read", then
 * incremented and written back on each request. init only warms that read on a background thread.
 * A second pair of counters tallies records sent and successful uploads.
 */
package com.zennora.open.sec.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class RecordsTracer {

    private static final RecordsTracer ourInstance = new RecordsTracer();

    private static final String SP_FILE = "wk__ds_s_";
    private static final String ISEQ_KEY = "s";
    private static final String USEQ_KEY = "u";
    private static final String SSEQ_KEY = "ss";
    private boolean isStarted = false;

    /**
     * Holds "main" or "sub_" plus the part after the colon; it stays null if the lookup fails, so
     * the next call retries the lookup.
     */
    private final AtomicReference<String> cachedProcessSuffix = new AtomicReference<>();
    private String getCurrentProcessName(Context context) {
        if (!TextUtils.isEmpty(cachedProcessSuffix.get())) {
            return cachedProcessSuffix.get();
        }
        int currentPid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == currentPid) {
                    String processName = processInfo.processName;
                    // "com.app:remote" splits into two parts and gives "sub_remote"; a name with
                    // no colon, or with more than one, gives "main".
                    String[] arr = processName.split(":");
                    if (arr.length == 2) {
                        cachedProcessSuffix.set("sub_" + arr[1]);
                    } else {
                        cachedProcessSuffix.set("main");
                    }
                    break;
                }
            }
        } catch (Throwable t) {
            Log.e("records-trace", "Can not get process name", t);
        }
        return cachedProcessSuffix.get();
    }

    public static RecordsTracer getInstance() {
        return ourInstance;
    }

    private RecordsTracer() {
    }

    private volatile SharedPreferences _sp;

    private SharedPreferences getSp(Context context) {
        if (_sp == null) {
            synchronized (this) {
                if (_sp == null) {
                    // The first call fixes the file name for the life of the singleton; if no
                    // process name was found, the null suffix concatenates as "null".
                    _sp = context.getSharedPreferences(SP_FILE + getCurrentProcessName(context), Context.MODE_PRIVATE);
                }
            }
        }
        return _sp;
    }

    // need in synchronized block
    private synchronized void syncReadIfNeeded(Context context) {
        SharedPreferences sp = getSp(context);
        // A default of 0 means the first sequence ever handed out is 1.
        if (iSeq.get() == -1) {
            iSeq.set(sp.getLong(ISEQ_KEY, 0));
        }
    }

    private final AtomicLong iSeq = new AtomicLong(-1);

    /**
     * Synchronized so that read, increment and commit happen as one step; commit writes
     * synchronously, so a stored 41 yields 42, already on disk when it is returned.
     */
    public synchronized long createARecordIseq(Context context) {
        syncReadIfNeeded(context);
        long seq = iSeq.addAndGet(1);
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putLong(ISEQ_KEY, seq);
        editor.commit();
        return seq;
    }

    public synchronized void init(final Context ctx) {
        if (isStarted) {
            return;
        }
        try {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        syncReadIfNeeded(ctx);
                    } catch (Throwable t) {
                    }
                }
            });
            t.start();
        } catch (Throwable t) {
        }
        // Set even when starting the thread fails, so the preload is tried only once; later calls
        // still read on demand.
        isStarted = true;
    }

    /**
     * After a successful upload: counts the records sent (useq) and the successful uploads (sseq).
     */
    public synchronized void updateUseqAndSseq(Context context, int uploadedCount) {
        SharedPreferences sp = getSp(context);
        // Each call reads both totals and writes them back together: stored 10 and 2 with
        // uploadedCount 5 become 15 and 3.
        sp.edit()
                .putLong(USEQ_KEY, sp.getLong(USEQ_KEY, 0) + uploadedCount)
                .putLong(SSEQ_KEY, sp.getLong(SSEQ_KEY, 0) + 1)
                .commit();
    }
}
