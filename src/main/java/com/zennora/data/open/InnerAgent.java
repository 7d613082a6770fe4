/*
 * Routes analytics events from the host app into the local event pipeline. In the main process
 * each event is checked, enriched with a duration, extra info and the current session id, handed
 * to EventMgr and then reported to TriggerMgr; in other processes it is forwarded through
 * MultiProcessAgent. Page tracking keeps the current page and each page's start time, so the
 * matching end can report a duration and the next start can report the previous page. Activity
 * callbacks from AppLifecycleDetector go through AsyncManager into onPause/onResume, which feed
 * both auto page events and AppSessionKeeper. initWithConfig must run first; until it does, events
 * only log an init error.
 */
package com.zennora.data.open;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zennora.data.open.Keys.Event;
import com.zennora.data.open.Keys.ExtField;
import com.zennora.data.open.event.AppSessionKeeper;
import com.zennora.data.open.event.DCDAURecorder;
import com.zennora.data.open.event.EventMgr;
import com.zennora.data.open.event.EventTestManager;
import com.zennora.data.open.event.UpdateRecorder;
import com.zennora.data.open.event.core.CoreEventMgr;
import com.zennora.data.open.legacy.applist.AppListManager;
import com.zennora.data.open.legacy.applist.UploadAppTask;
import com.zennora.data.open.legacy.wifi.WiFiManager;
import com.zennora.data.open.utils.Utils;
import com.zennora.lifecycle.AppLifecycleDetector;
import com.zennora.lifecycle.AppLifecycleListener;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.monitor.LastCloseOnlineStatusMgr;
import com.zennora.open.sec.core.RecordsTracer;
import com.zennora.open.data.trigger.TriggerMgr;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

class InnerAgent {

    /**
     * Set once initialization finishes in either kind of process; it makes a second initWithConfig
     * a logged no-op and gates every event path.
     */
    private boolean mInit = false;
    /**
     * Application context, used for main-process checks and to obtain EventMgr; null until
     * initWithConfig.
     */
    private Context mCtx;

    /**
     * Assigned only in the main-process branch of initWithConfig, and only main-process paths
     * dereference it.
     */
    private TriggerMgr mTriggerManager;

    /**
     * Shared session tracker: it supplies the session id stamped on each event and receives
     * activity pause/resume and last-active updates.
     */
    private AppSessionKeeper mAppSessionKeeper = AppSessionKeeper.getInstance();

    // 页面起始时间
    private Map<String, Long> startPages = new ConcurrentHashMap<String, Long>();
    // 当前页面名称
    private AtomicReference<String> curPage = new AtomicReference<>("");

    /**
     * Last activity passed to onResume, sent as the previous page of the next auto page start;
     * pause does not clear it.
     */
    private String curActivityName;

    /**
     * Checks in order: initialized, non-blank funId, main process; a failure drops the event with
     * a log. Example: a custom funId "  x " is trimmed to "x" and then passed through
     * Utils.getLegalFunId before storage.
     */
    private void onEventForMainProcess(
            final boolean isCustom, final String funId,
            Map<String, String> ext, final long timestamp, long duration
    ) {
        if (!this.mInit) {
            showInitTips();
            return;
        }

        if (TextUtils.isEmpty(funId)) {
            Log.w("WKData", "onEvent funId is empty");
            return;
        }

        // The trim happens before the second blank check so an id made only of spaces is rejected
        // too.
        String myFunId = funId.trim();

        if (TextUtils.isEmpty(myFunId)) {
            Log.w("WKData", "onEvent funId is empty");
            return;
        }

        if (!Utils.isMainProcess(this.mCtx)) {
            WKLog.wtf("save event on sub process");
            return;
        }

        // Only custom ids go through getLegalFunId; internal ids such as Event.PAGE_END reach the
        // comparison below unchanged.
        if (isCustom) {
            myFunId = Utils.getLegalFunId(myFunId);
        }

        // A manual page end counts as user activity for the session keeper.
        if (Event.PAGE_END.equals(myFunId)) {
            this.mAppSessionKeeper.updateLastActiveTime();
        }

        // A fresh map is filled so the duration and extra-info entries added below never modify
        // the caller's map.
        Map<String, String> myExt = new HashMap<String, String>();

        if (ext != null && ext.size() > 0) {
            myExt.putAll(ext);
        }

        // Callers pass -1 when they have no duration; only positive values are written, as a
        // decimal string, so 1500 becomes "1500" and overwrites any dur already in ext.
        if (duration > 0) {
            myExt.put(ExtField.DURATION, duration + "");
        }

        Utils.attachExtraInfoIfNeeded(myExt, this.mAppSessionKeeper);

        // The session id is read after extra info is attached, so the event carries the session
        // current at this point.
        String curSessionId = this.mAppSessionKeeper.getCurrentSessionReturnSpecialIfEmpty();

        EventMgr.getInstance(this.mCtx).onEvent(myFunId, myExt, curSessionId, timestamp);

        // The trigger manager is told about the event only after EventMgr has received it.
        this.mTriggerManager.onCountPlus();
    }

    private void showInitTips() {
        if (!this.mInit) {
            Log.e("WKData", "WKData has not initialized!!!");
        }
    }

    private void showNoServiceTips() {
        Log.w("WKData",
                "WKDataMultiprocessService not config in manifest for NON-MAIN process events!!!");
    }

    /**
     * Synchronized together with the mInit check so concurrent calls initialize once.
     * Sub-processes only start the multi-process agent; the main process sets up the device id,
     * tracers, recorders and triggers, then lifecycle detection, and starts the trigger manager
     * last.
     */
    synchronized void initWithConfig(Application context

    ) {
        if (this.mInit) {
            Log.w("WKData", "already initialized");
            return;
        }

        final Context application = context.getApplicationContext();

        // Stored before the process split so both branches, and later onEvent calls, can check
        // which process they run in.
        this.mCtx = application;

        // 其他进程
        if (!Utils.isMainProcess(application)) {
            if (Utils.isMultiProcessAgentServiceExists(application)) {
                MultiProcessAgent.startWithContext(context);
                // Without the declared service mInit stays false, so later events in this process
                // are dropped with the init error.
                this.mInit = true;
            } else {
                showNoServiceTips();
            }

            return;
        }

        // 以下是主进程的处理

        // 初始化
        this.mTriggerManager = TriggerMgr.getInstance();

        if (Utils.isMainProcess(application)) {
            Utils.initDHID(application);
        }

        RecordsTracer.getInstance().init(application);
        LastCloseOnlineStatusMgr.getInstance().init(context, AnalyticsConfig.sIsOversea);

        AppListManager.getInstance().initWithContext(application);
        WiFiManager.getInstance().initWithContext(application);
        DCDAURecorder.getInstance().initWithContext(application);

        // 注册触发器
        this.registerTrigger(0, true, application);

        this.mAppSessionKeeper.initInLaunch(application);
        AppLifecycleDetector.initialize(context);
        EventTestManager.getInstance().init(context);

        // mInit becomes true before the listener is registered and the triggers start, so
        // callbacks and trigger work arriving right away pass the init checks.
        this.mInit = true;
        LifecycleListener listener = new LifecycleListener();
        AppLifecycleDetector.getInstance().registerListener(listener);
        this.mTriggerManager.start(context);
    }

    /**
     * Dispatcher: non-main processes forward to MultiProcessAgent when the service exists, and the
     * main process stores the event locally; ext is passed on as given.
     */
    void onEvent(final boolean isCustom, final String funId, final Map<String, String> ext,
                 final long timestamp, final long duration
    ) {
        if (!this.mInit) {
            InnerAgent.this.showInitTips();
            return;
        }

        if (!Utils.isMainProcess((this.mCtx))) {
            if (Utils.isMultiProcessAgentServiceExists(this.mCtx)) {
                MultiProcessAgent.onEvent(isCustom, funId, ext, timestamp, duration);
            } else {
                showNoServiceTips();
            }

            return;
        }

        onEventForMainProcess(isCustom, funId, ext, timestamp, duration);
    }

    /**
     * Main process only: marks the app as closed manually, ends the session through
     * sessionEndForException, and tells the trigger manager the process is ending; sub-processes
     * do nothing.
     */
    void onKillProcess(Context context) {
        if (!this.mInit) {
            showInitTips();
            return;
        }

        if (!Utils.isMainProcess(this.mCtx)) {
            return;
        }

        AppLifecycleDetector.getInstance().appManualClose();
        this.mAppSessionKeeper.sessionEndForException();

        this.mTriggerManager.onProcessSuicide();
    }

    /**
     * A duration is reported only when a start for the same trimmed page was recorded: start at
     * 1000 and end at 4500 give dur "3500". Without a start the event is still sent with just the
     * page name, and removing the entry means a second end for the page carries no duration.
     */
    void onPageEnd(String page, long endTime, Map<String, String> custEx) {
        if (TextUtils.isEmpty(page)) {
            return;
        }

        page = page.trim();

        if (TextUtils.isEmpty(page)) {
            return;
        }

        Map<String, String> extInfo = new HashMap<>();
        if (custEx != null && custEx.size() > 0) {
            extInfo.putAll(custEx);
        }
        extInfo.put(ExtField.PAGE_NAME, page);
        if (startPages.containsKey(page)) {
            extInfo.put(ExtField.DURATION, (endTime - startPages.get(page)) + "");
            // Clearing the current page means the next onPageStart sends no previous page.
            curPage.set("");
            startPages.remove(page);
        }
        // -1 stops onEventForMainProcess from overwriting the duration computed here.
        onEvent(false, Event.PAGE_END, extInfo, endTime, -1);
    }

    /**
     * Records the start time for onPageEnd and reports the page that was current before it; start
     * A then start B sends pre=A with B's start.
     */
    void onPageStart(String page, long startTime, Map<String, String> custEx) {
        if (TextUtils.isEmpty(page)) {
            return;
        }
        page = page.trim();
        if (TextUtils.isEmpty(page)) {
            return;
        }
        Map<String, String> extInfo = new HashMap<>();
        if (custEx != null && custEx.size() > 0) {
            extInfo.putAll(custEx);
        }
        extInfo.put(ExtField.PAGE_NAME, page);

        if (!TextUtils.isEmpty(curPage.get())) {
            extInfo.put(ExtField.PRE_PAGE_NAME, curPage.get());
        }

        curPage.set(page);
        startPages.put(page, startTime);
        onEvent(false, Event.PAGE_START, extInfo, startTime, -1);
    }


    //--------------------------------------Activity Global---------------------------------
    synchronized void onPause(String activityName, int activityHash, long endTime, long duration, boolean isSub) {
        // Synchronized with onResume so auto page events and session updates are applied one at a
        // time; any Throwable is logged instead of reaching the async runner.
        try {
            if (!this.mInit) {
                InnerAgent.this.showInitTips();
                return;
            }

            if (!Utils.isMainProcess((this.mCtx))) {
                return;
            }

            WKLog.d("Activity[%s] duration[%s]", activityName, duration);
            Map<String, String> extInfo = new HashMap<String, String>(3);
            extInfo.put(ExtField.PAGE_NAME, activityName);
            if (isSub) {
                extInfo.put(ExtField.SUBPROCESS, "1");
            }
            // The measured activity duration goes through onEvent, which adds it as dur when
            // positive; the session keeper is updated after the event has been handed on.
            onEvent(false, Event.AUTO_PAGE_END, extInfo, endTime, duration);
            this.mAppSessionKeeper.onPause(activityName, activityHash, endTime);
        } catch (Throwable t) {
            WKLog.wtf(t);
        }
    }

    /**
     * Unlike onPause, this method ignores an empty activity name.
     */
    synchronized void onResume(String activityName, int activityHash, long startTime, boolean isSub) {
        try {
            if (TextUtils.isEmpty(activityName)) {
                return;
            }

            if (!this.mInit) {
                InnerAgent.this.showInitTips();
                return;
            }

            if (!Utils.isMainProcess((this.mCtx))) {
                return;
            }

            Map<String, String> extInfo = new HashMap<String, String>(1);
            extInfo.put(ExtField.PAGE_NAME, activityName);
            if (isSub) {
                extInfo.put(ExtField.SUBPROCESS, "1");
            }

            // The previous page is the last resumed activity, so resuming A then B sends pre=A
            // with B's start.
            if (!TextUtils.isEmpty(curActivityName))
                extInfo.put(ExtField.PRE_PAGE_NAME, curActivityName);
            this.curActivityName = activityName;

            // -1 because a start event has no duration.
            onEvent(false, Event.AUTO_PAGE_START, extInfo, startTime, -1);
            this.mAppSessionKeeper.onResume(activityName, activityHash, startTime);
        } catch (Throwable t) {
            WKLog.wtf(t);
        }
    }

    /**
     * Only page start and end do work; each is moved onto AsyncManager so the detector's thread
     * does not wait on the synchronized onPause/onResume.
     */
    private class LifecycleListener implements AppLifecycleListener {
        @Override
        public void onActivityDestroyed(String activityName, int activityHash) {

        }

        @Override
        public void onSwitchToBackground(long endTs, long endRealTs, long duration) {

        }

        @Override
        public void onSwitchToForeground(long startTs, boolean isFirstTime) {

        }

        @Override
        public void onLastAbnormalSwitchToBackground(long endTs, long endRealTs, long duration) {

        }

        /**
         * isSub is false because this listener is registered only in the main-process branch of
         * initWithConfig.
         */
        @Override
        public void onPageEnd(final String activityName, final int activityHash, long startTs, final long endTs, final long duration) {
            AsyncManager.run(new SafeRunnable() {
                @Override
                public void safeRun() {
                    onPause(activityName, activityHash, endTs, duration, false);
                }
            });
        }

        @Override
        public void onPageStart(final String activityName, final int activityHash, final long startTs) {
            AsyncManager.run(new SafeRunnable() {
                @Override
                public void safeRun() {
                    onResume(activityName, activityHash, startTs, false);
                }
            });
        }
    }

    // netMode 1 is the slow (tiny) mode, anything else is normal
    public void registerTrigger(int netMode, boolean isLaunched,
                                Context application

    ) {
        // Each target is unregistered first, so calling again with another netMode replaces its
        // trigger set instead of adding to it. With isLaunched true the app-list, daily-record and
        // update-recorder registrations are added; this method does not unregister them.
        TriggerMgr tm = TriggerMgr.getInstance();


        CoreEventMgr cem = CoreEventMgr.getInstance(application);

        tm.unregisterTrigger(cem);
        if (netMode == 1) {
            // In slow mode core events react only to unlock, process start, background and network
            // connect.
            CoreEventMgr.isSlow = true;
            tm.registerTrigger(cem,
                    "USER_PRESENT",
                    "PROCESS_START",
                    "APP_BACKGROUND",
                    "NETWORK_CONNECT"
            );
        } else {
            CoreEventMgr.isSlow = false;
            tm.registerTrigger(cem,
                    "MAX_COUNT",
                    "USER_PRESENT",
                    "SCREEN_OFF",
                    "SCREEN_ON",
                    "PROCESS_START",
                    "START_DELAY_3_SECONDS",
                    "SCREEN_ON_3_SECONDS",
                    "APP_BACKGROUND",
                    "NETWORK_CONNECT",
                    "ACTIVITY_DESTROY"
            );
        }

        EventMgr em = EventMgr.getInstance(application);

        tm.unregisterTrigger(em);

        // In slow mode EventMgr runs only on MAX_DELAY and the 3-second start delay.
        if (netMode == 1) {
            em.setSlow(true);
            tm.registerTrigger(em,
                    "MAX_DELAY",
                    "START_DELAY_3_SECONDS"
            );
        } else {
            em.setSlow(false);
            tm.registerTrigger(em,
                    "MAX_DELAY",
                    "MAX_COUNT",
                    "SCREEN_OFF",
                    "START_DELAY_3_SECONDS",
                    "SCREEN_ON_3_SECONDS",
                    "APP_BACKGROUND",
                    "NETWORK_CONNECT",
                    "ACTIVITY_DESTROY"
            );
        }

        // App-list work needs its feature flag and high privacy off; its upload task is removed in
        // slow mode and otherwise runs on MAX_COUNT.
        if (AnalyticsConfig.ENABLE_APP_LIST && !AnalyticsConfig.sHighPrivacy) {
            if (isLaunched) {
                tm.registerTrigger(AppListManager.getInstance(), "MAX_DELAY");
            }

            UploadAppTask uat = AppListManager.getInstance().getUploadTrigger();
            if (netMode == 1) {
                tm.unregisterTrigger(uat);
            } else {
                tm.registerTrigger(uat, "MAX_COUNT");
            }
        }

        // WiFi collection is unregistered in slow mode and otherwise runs on MAX_DELAY.
        if (AnalyticsConfig.ENABLE_WIFI_INFO) {
            WiFiManager wim = WiFiManager.getInstance();
            if (netMode == 1) {
                tm.unregisterTrigger(wim);
            } else {
                tm.registerTrigger(wim, "MAX_DELAY");
            }
        }


        if (AnalyticsConfig.ENABLE_DAILY_RECORD) {
            DCDAURecorder dar = DCDAURecorder.getInstance();

            if (isLaunched) {
                tm.registerTrigger(dar,
                        "PROCESS_START",
                        "MAX_DELAY",
                        "USER_PRESENT",
                        "NETWORK_CONNECT",
                        "SCREEN_ON",
                        "SCREEN_OFF",
                        "APP_BACKGROUND",
                        "ACTIVITY_DESTROY"
                );
            }

            // The daily recorder keeps its triggers in both modes; only its slow flag follows
            // netMode.
            dar.setSlow(netMode == 1);
        }

        if (isLaunched) {
            // Uses the mTriggerManager field, which initWithConfig sets before it calls this
            // method.
            this.mTriggerManager.registerTrigger(new UpdateRecorder(application), "PROCESS_START");
        }
    }

}
