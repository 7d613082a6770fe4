package com.zennora.open.data.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zennora.lifecycle.AppLifecycleDetector;
import com.zennora.lifecycle.AppLifecycleListener;
import com.zennora.open.data.log.WKLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs registered triggers when their conditions occur: the periodic MAX_DELAY check (every
 * Def.TRIGGER_CHECK_INTERVAL ms), MAX_COUNT after onCountPlus, system broadcasts (USER_PRESENT,
 * SCREEN_ON/OFF, NETWORK_CONNECT), process start and the app's lifecycle (APP_BACKGROUND,
 * ACTIVITY_DESTROY). All triggers run on one background thread.
 */
public class TriggerMgr {
    public static final String MAX_DELAY = "MAX_DELAY";
    public static final String MAX_COUNT = "MAX_COUNT";
    public static final String USER_PRESENT = "USER_PRESENT";
    public static final String SCREEN_ON = "SCREEN_ON";
    public static final String SCREEN_OFF = "SCREEN_OFF";
    public static final String PROCESS_START = "PROCESS_START";
    public static final String START_DELAY_3_SECONDS = "START_DELAY_3_SECONDS";
    public static final String SCREEN_ON_3_SECONDS = "SCREEN_ON_3_SECONDS";
    public static final String APP_BACKGROUND = "APP_BACKGROUND";
    public static final String NETWORK_CONNECT = "NETWORK_CONNECT";
    public static final String ACTIVITY_DESTROY = "ACTIVITY_DESTROY";

    private static final TriggerMgr ourInstance = new TriggerMgr();

    private final Map<Trigger, Set<String>> triggers = new LinkedHashMap<Trigger, Set<String>>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(
            new java.util.concurrent.ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "wk-trigger");
                    thread.setDaemon(true);
                    return thread;
                }
            });
    private volatile Context mCtx;
    private boolean started = false;

    public static TriggerMgr getInstance() {
        return ourInstance;
    }

    private TriggerMgr() {
    }

    public void registerTrigger(Trigger trigger, String... conditions) {
        if (trigger == null) {
            return;
        }
        synchronized (triggers) {
            Set<String> set = triggers.get(trigger);
            if (set == null) {
                set = new HashSet<String>();
                triggers.put(trigger, set);
            }
            set.addAll(Arrays.asList(conditions));
        }
        // A trigger registered for PROCESS_START after start still gets its start run.
        if (started && Arrays.asList(conditions).contains(PROCESS_START)) {
            fire(trigger, PROCESS_START, 0);
        }
    }

    public void unregisterTrigger(Object trigger) {
        if (trigger == null) {
            return;
        }
        synchronized (triggers) {
            triggers.remove(trigger);
        }
    }

    public void onCountPlus() {
        onCountPlus(0);
    }

    /**
     * Runs the MAX_COUNT triggers whose count has reached their maximum; code tells them who
     * counted.
     */
    public void onCountPlus(final int code) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (Trigger trigger : registered(MAX_COUNT)) {
                    try {
                        if (trigger instanceof Countable) {
                            Countable countable = (Countable) trigger;
                            if (countable.getCurrentCount() >= countable.getMaxCount()) {
                                runTrigger(trigger, MAX_COUNT, code);
                            }
                        }
                    } catch (Throwable t) {
                        WKLog.wtf(t);
                    }
                }
            }
        });
    }

    /**
     * The process is about to end: everything registered for APP_BACKGROUND runs now.
     */
    public void onProcessSuicide() {
        try {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    for (Trigger trigger : registered(APP_BACKGROUND)) {
                        runTrigger(trigger, APP_BACKGROUND, 0);
                    }
                }
            }).get();
        } catch (Throwable t) {
            WKLog.e(t);
        }
    }

    public synchronized void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        mCtx = context.getApplicationContext();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            mCtx.registerReceiver(new SystemReceiver(), filter);
        } catch (Throwable t) {
            WKLog.e(t);
        }
        try {
            AppLifecycleDetector.getInstance().registerListener(new LifecycleTrigger());
        } catch (Throwable t) {
            WKLog.e(t);
        }

        fireAll(PROCESS_START);
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                fireAll(START_DELAY_3_SECONDS);
            }
        }, 3, TimeUnit.SECONDS);
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                checkDelays();
                executor.schedule(this, Def.TRIGGER_CHECK_INTERVAL, TimeUnit.MILLISECONDS);
            }
        }, Def.TRIGGER_CHECK_INTERVAL, TimeUnit.MILLISECONDS);
    }

    private void checkDelays() {
        long now = System.currentTimeMillis();
        for (Trigger trigger : registered(MAX_DELAY)) {
            try {
                if (trigger instanceof Delayable) {
                    Delayable delayable = (Delayable) trigger;
                    if (now - delayable.getLastValidTimestamp() >= delayable.getMaxDelay()) {
                        runTrigger(trigger, MAX_DELAY, 0);
                    }
                }
            } catch (Throwable t) {
                WKLog.wtf(t);
            }
        }
    }

    private List<Trigger> registered(String condition) {
        List<Trigger> result = new ArrayList<Trigger>();
        synchronized (triggers) {
            for (Map.Entry<Trigger, Set<String>> e : triggers.entrySet()) {
                if (e.getValue().contains(condition)) {
                    result.add(e.getKey());
                }
            }
        }
        return result;
    }

    private void fireAll(final String condition) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (Trigger trigger : registered(condition)) {
                    runTrigger(trigger, condition, 0);
                }
            }
        });
    }

    private void fire(final Trigger trigger, final String condition, final int code) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                runTrigger(trigger, condition, code);
            }
        });
    }

    private void runTrigger(Trigger trigger, String condition, int code) {
        try {
            WKLog.v("trigger[%s] by %s", trigger.getClass().getSimpleName(), condition);
            trigger.trigger(mCtx, condition, code);
        } catch (Throwable t) {
            WKLog.wtf(t);
        }
    }

    private class SystemReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_USER_PRESENT.equals(action)) {
                fireAll(USER_PRESENT);
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                fireAll(SCREEN_ON);
                executor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        fireAll(SCREEN_ON_3_SECONDS);
                    }
                }, 3, TimeUnit.SECONDS);
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                fireAll(SCREEN_OFF);
            } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                try {
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        fireAll(NETWORK_CONNECT);
                    }
                } catch (Throwable t) {
                    WKLog.e(t);
                }
            }
        }
    }

    private class LifecycleTrigger implements AppLifecycleListener {
        @Override
        public void onActivityDestroyed(String activityName, int hashCode) {
            fireAll(ACTIVITY_DESTROY);
        }

        @Override
        public void onLastAbnormalSwitchToBackground(long openTs, long leaveTs, long duration) {
        }

        @Override
        public void onPageEnd(String activityName, int hashCode, long startTs, long endTs, long duration) {
        }

        @Override
        public void onPageStart(String activityName, int hashCode, long startTs) {
        }

        @Override
        public void onSwitchToBackground(long openTs, long leaveTs, long duration) {
            fireAll(APP_BACKGROUND);
        }

        @Override
        public void onSwitchToForeground(long openTs, boolean isBoot) {
        }
    }
}
