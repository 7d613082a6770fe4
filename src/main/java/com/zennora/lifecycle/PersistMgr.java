/*
 * Process-wide store for the app's last open time and last active time, each kept as a wall-clock
 * and from-boot pair in a private SharedPreferences file. Writes from the lifecycle callback go
 * through one background thread, so they run in submission order and off the caller's thread. The
 * crash and manual-close paths write synchronously instead. A session counts as abnormal on the
 * next launch when both pairs are still present, because a background switch clears the file.
 */
package com.zennora.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class PersistMgr {

    private static final String OPEN_TS_KEY = "__o";
    private static final String OPEN_TS_FROM_BOOT_KEY = "__ob";
    private static final String ACTIVE_TS_KEY = "__a";
    private static final String ACTIVE_TS_FROM_BOOT_KEY = "__ab";

    private static PersistMgr ourInstance;

    private SharedPreferences _sp;

    private Context mCtx;

    /**
     * At most one worker thread, which ends after 60 s idle. The unbounded queue keeps tasks in
     * order, so a later active-time update overwrites an earlier one.
     */
    private static ExecutorService executorService = new ThreadPoolExecutor(
            0
            , 1
            , 60L
            , TimeUnit.SECONDS
            , new LinkedBlockingQueue<Runnable>());


    /**
     * ctx is used only on the first call. Later calls return the existing instance whatever
     * context is passed.
     */
    static PersistMgr getInstance(Context ctx) {
        if (ourInstance == null) {
            synchronized (PersistMgr.class) {
                if (ourInstance == null) {
                    ourInstance = new PersistMgr(ctx);
                }
            }
        }

        return ourInstance;
    }

    private PersistMgr(Context ctx) {
        mCtx = ctx;
    }

    /**
     * Opened lazily on first use with double-checked locking on the class.
     */
    private SharedPreferences getSp() {
        if (_sp == null) {
            synchronized (PersistMgr.class) {
                if (_sp == null) {
                    _sp = mCtx.getSharedPreferences("__wk_agent___l", Context.MODE_PRIVATE);
                }
            }
        }
        return _sp;
    }

    /**
     * apply updates memory at once and writes to disk asynchronously.
     */
    void clearAll() {
        SharedPreferences.Editor editor = getSp().edit();
        editor.clear();
        editor.apply();
    }

    Pair<Long, Long> findActiveTs() {
        // -1 is the default for a missing value, and isLastAppLifecycleAbnormal tests for it.
        long waitActiveTs = getSp().getLong(ACTIVE_TS_KEY, -1);
        long waitActiveTsFromBoot = getSp().getLong(ACTIVE_TS_FROM_BOOT_KEY, -1);
        return Pair.create(waitActiveTs, waitActiveTsFromBoot);
    }

    Pair<Long, Long> findLastOpenTs() {
        long lastOpenTs = getSp().getLong(OPEN_TS_KEY, -1);
        long lastOpenTsFromBoot = getSp().getLong(OPEN_TS_FROM_BOOT_KEY, -1);
        return Pair.create(lastOpenTs, lastOpenTsFromBoot);
    }

    boolean isLastAppLifecycleAbnormal() {
        // Checks only the wall-clock values of the two pairs.
        return findActiveTs().first != -1 && findLastOpenTs().first != -1;
    }

    void saveLastOpenTs(final long openTs, final long openTsFromBoot) {
        executorService.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    SharedPreferences.Editor editor = getSp().edit();
                    editor.putLong(OPEN_TS_FROM_BOOT_KEY, openTsFromBoot);
                    editor.putLong(OPEN_TS_KEY, openTs);
                    // commit blocks until written, and here it runs on the executor thread.
                    editor.commit();
                } catch (Throwable ignored) {
                }
            }
        });
    }

    void updateActiveTs(final long activeTs, final long activeTsFromBoot) {
        executorService.execute(new Runnable() {

            @Override
            public void run() {
                // Reuses the synchronous writer, so the queued and direct paths store the same
                // keys.
                updateActiveTsSync(activeTs, activeTsFromBoot);
            }

        });
    }

    /**
     * Called directly by the crash and manual-close paths, so the write finishes before it
     * returns. Throwables are swallowed.
     */
    void updateActiveTsSync(long activeTs, long activeTsFromBoot) {
        try {
            SharedPreferences.Editor editor = getSp().edit();
            editor.putLong(ACTIVE_TS_KEY, activeTs);
            editor.putLong(ACTIVE_TS_FROM_BOOT_KEY, activeTsFromBoot);
            editor.commit();
        } catch (Throwable ignored) {
        }
    }
}
