/*
 * Default uncaught-exception handler that saves the current time as the last active time,
 * synchronously, before passing the crash on to the handler that was installed before it. The
 * saved time lets the next launch report the interrupted session through the abnormal-background
 * check.
 */
package com.zennora.lifecycle;

import android.content.Context;
import android.os.SystemClock;

/**
 * app崩溃时不去回调页面的开始/结束, 只记录退出时间
 *
 */
class CrashMgr implements Thread.UncaughtExceptionHandler {

    private static final CrashMgr ourInstance = new CrashMgr();

    private Context mCtx;

    private boolean isInit = false;

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashMgr() {

    }

    static CrashMgr getInstance() {
        return ourInstance;
    }

    void init(Context ctx) {
        // isInit and the check against the current default handler make repeated init calls do
        // nothing.
        if (isInit) {
            return;
        }

        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (defaultHandler == this) {
            return;
        }
        mCtx = ctx;

        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        isInit = true;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            final long activeTs = System.currentTimeMillis();
            final long activeTsFromBoot = SystemClock.elapsedRealtime();
            PersistMgr.getInstance(mCtx).updateActiveTsSync(activeTs, activeTsFromBoot);

            // Delegates only when a handler existed before this one and differs from the current
            // default. Any throwable from persisting or delegating is swallowed.
            if (mDefaultHandler != null && mDefaultHandler != Thread.getDefaultUncaughtExceptionHandler()) {
                mDefaultHandler.uncaughtException(t, e);
            }
        } catch (Throwable ignored) {
        }
    }

}
