/*
 * Turns activity resume and pause callbacks into page start and page end events for every
 * registered listener. A counter of resumed pages, debounced by 300 ms on the main looper, turns
 * them into foreground and background switches. Each resume and pause also stores the current time
 * through PersistMgr as the last active time. Each foreground switch stores the open time, and a
 * background switch clears the store. Page start times are kept per name#hashCode key so that a
 * pause can compute the page duration.
 */
package com.zennora.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.zennora.open.data.log.WKLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 生命周期回调的实现类, 负责监听Activity生命周期
 *
 */
class LifecycleCallbackImpl2 implements Application.ActivityLifecycleCallbacks {

    /**
     * A pause followed by a resume within this window, such as a switch between two activities,
     * produces no visibility change.
     */
    private static final int UI_VISIBILITY_DELAY_MS = 300;

    private static final int WHAT_UI_VISIBLE = 0;
    private static final int WHAT_UI_HIDDEN = 1;

    /**
     * Copy-on-write, so listeners can be added or removed while a callback loop is iterating.
     */
    final List<AppLifecycleListener> listeners = new CopyOnWriteArrayList<AppLifecycleListener>();

    /**
     * Stays true until the first foreground switch is delivered. Until then, every resume runs the
     * abnormal-exit check.
     */
    private boolean isBoot = true;

    private PersistMgr persistMgr;

    /**
     * mUiVisible changes as soon as the counter crosses zero. Listeners hear of the change only
     * when the delayed message runs.
     */
    private boolean mUiVisible;
    private int mVisibilityCounter;
    private Handler mUiVisibilityHandler;

    /**
     * The tmp fields hold the times staged when visibility flips. They become openTs, or the leave
     * time, only when the delayed message fires.
     */
    private long tmpOpenTs;
    private long tmpOpenTsFromBoot;
    private long openTs;
    private long openTsFromBoot;
    private long tmpLeaveTs;
    private long tmpLeaveTsFromBoot;

    /**
     * The key includes the hash code so that two instances of one activity class are timed
     * separately.
     */
    private final Map<String, Long> startPages = new HashMap<String, Long>();
    private final Map<String, Long> startPagesFromBoot = new HashMap<String, Long>();

    /**
     * The first listener is registered before the early resume is replayed, so its page start and
     * an abnormal end of the last session reach it. The foreground switch is posted 300 ms later
     * and reaches whatever is registered by then.
     */
    LifecycleCallbackImpl2(PersistMgr persistMgr, AppLifecycleListener firstListener) {
        this.persistMgr = persistMgr;
        listeners.add(firstListener);

        // Uses the main looper, so foreground and background callbacks reach listeners on the main
        // thread.
        mUiVisibilityHandler = new Handler(Looper.getMainLooper(), new UpdateUiVisibilityHandlerCallback());

        // 检测提前发生的activity onResumed事件
        if (AppLifecycleDetector.hasActivityResumed) {
            // The replay skips ActivityUtils filtering because activityOnResumed already applied
            // it.
            onActivityResumed(AppLifecycleDetector.activityName, AppLifecycleDetector.activityHashCode);
        }
    }

    /**
     * 延迟 300 MS 减小清除 Activity 时抖动
     */
    private class UpdateUiVisibilityHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message message) {
            //detect if application switch to foreground or background
            LifecycleCallbackImpl2.this.onUiVisibilityChanged(message.what == WHAT_UI_VISIBLE);

            return true;
        }

    }

    /**
     * Counts resumed pages. Only the first resume while hidden stages the open time; it drops a
     * queued hidden message if there is one, else queues a visible message. So a pause then resume
     * within 300 ms reports neither background nor a second foreground.
     */
    private synchronized void incrementUiCounter(final long startTs, final long startTsFromBoot) {
        mVisibilityCounter++;
        if (!mUiVisible) {
            tmpOpenTs = startTs;
            tmpOpenTsFromBoot = startTsFromBoot;
            mUiVisible = true;
            if (mUiVisibilityHandler.hasMessages(WHAT_UI_HIDDEN)) {
                mUiVisibilityHandler.removeMessages(WHAT_UI_HIDDEN);
            } else {
                mUiVisibilityHandler.sendEmptyMessageDelayed(WHAT_UI_VISIBLE, UI_VISIBILITY_DELAY_MS);
            }
        }
    }

    /**
     * Clamped at 0; a negative count means a pause came with no counted resume. On the change
     * from visible, a queued visible message is dropped, else hidden is queued.
     */
    private synchronized void decrementUiCounter(final long leaveTs, final long leaveTsFromBoot) {
        mVisibilityCounter--;
        if (mVisibilityCounter <= 0) {
            if (mVisibilityCounter < 0) {
                WKLog.e("#lifecycle# ActivityLifecycleCallbacks must be register before activity on resume!!!");
                mVisibilityCounter = 0;
            }
            if (mUiVisible) {
                // The pause time is staged here. It is read only if the hidden message actually
                // fires.
                tmpLeaveTs = leaveTs;
                tmpLeaveTsFromBoot = leaveTsFromBoot;
                mUiVisible = false;
                if (mUiVisibilityHandler.hasMessages(WHAT_UI_VISIBLE)) {
                    mUiVisibilityHandler.removeMessages(WHAT_UI_VISIBLE);
                } else {
                    mUiVisibilityHandler.sendEmptyMessageDelayed(WHAT_UI_HIDDEN, UI_VISIBILITY_DELAY_MS);
                }
            }
        }
    }

    /**
     * Runs from the delayed message, at least 300 ms after the visibility flip it reports.
     */
    protected void onUiVisibilityChanged(boolean uiVisible) {
        if (uiVisible) {
            // 本次打开的时间 和 从boot开始的打开时间
            openTs = tmpOpenTs;
            openTsFromBoot = tmpOpenTsFromBoot;

            // 上一次open事件的存储
            persistMgr.saveLastOpenTs(openTs, openTsFromBoot);

            /*
             * 前台回调
             */
            WKLog.i("#lifecycle# [onSwitchToForeground] openTs[%s] isBoot[%s]", openTs, isBoot);
            for (AppLifecycleListener listener : listeners) {
                // isBoot is true only for the first foreground switch after construction.
                listener.onSwitchToForeground(openTs, isBoot);
            }

            isBoot = false;

        } else {
            // 回退到后台本轮的结束时间 和 从boot开始的结束时间
            final long leaveTs = tmpLeaveTs;
            final long leaveTsFromBoot = tmpLeaveTsFromBoot;
            // A background switch is dropped if no foreground was ever delivered, because openTs
            // is still 0 then. The duration uses the from-boot clock: open 10,000 and leave 70,000
            // give 60,000 ms.
            if (openTs > 0 && openTsFromBoot > 0) {
                /*
                 * 后台回调
                 */
                WKLog.i("#lifecycle# [onSwitchToBackground] openTs[%s] leaveTs[%s] duration[%s]", openTs, leaveTs, (leaveTsFromBoot - openTsFromBoot));
                for (AppLifecycleListener listener : listeners) {
                    listener.onSwitchToBackground(openTs, leaveTs, (leaveTsFromBoot - openTsFromBoot));
                }

                // 清除一次后台应用的数据
                persistMgr.clearAll();
            }
        }
    }

    private String getActivityName(Activity activity) {
        return activity.getClass().getCanonicalName();
    }

    /**
     * For example, name Main and hash 42 give the key Main#42.
     */
    private String getActivityPageKey(String activityName, int hashCode) {
        return activityName + '#' + hashCode;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity == null) {
            return;
        }
        if (ActivityUtils.isIgnorableActivity(activity)) {
            return;
        }
        final String activityName = activity.getClass().getCanonicalName();
        final int hashCode = activity.hashCode();
        onActivityResumed(activityName, hashCode);
    }

    private void onActivityResumed(String activityName, int hashCode) {
        // getCanonicalName is null for anonymous and local classes, so such activities produce no
        // page start.
        if (TextUtils.isEmpty(activityName)) {
            return;
        }

        // first time onActivityResumed after init
        if (isBoot) {
            // Both stored times present means the earlier session never reached a background
            // switch, since that switch clears them.
            if (persistMgr.isLastAppLifecycleAbnormal()) {
                Pair<Long, Long> lastLeaveActiveTsPair = persistMgr.findActiveTs();
                Pair<Long, Long> lastOpenTsPair = persistMgr.findLastOpenTs();

                // Equal wall-clock active and open times mean nothing was recorded after the last
                // open, so nothing is reported. Otherwise the duration is taken from the from-boot
                // values: open 5,000 and active 65,000 give 60,000.
                if (lastOpenTsPair.first > 0 && lastLeaveActiveTsPair.first.longValue() != lastOpenTsPair.first.longValue()) {
                    long duration = lastLeaveActiveTsPair.second - lastOpenTsPair.second;
                    WKLog.i("#lifecycle# [onSwitchToBackground(abnormal)] lastOpenTs[%s] lastLeaveTs[%s] duration[%s]", lastOpenTsPair.first, lastLeaveActiveTsPair.first, duration);
                    for (AppLifecycleListener listener : listeners) {
                        listener.onLastAbnormalSwitchToBackground(lastOpenTsPair.first, lastLeaveActiveTsPair.first, duration);
                    }
                }
                // Cleared even when no report is made, so the same session is not reported again.
                persistMgr.clearAll();
            }
        }

        // Any throwable, including one from a listener, is swallowed. If it happens, the counter
        // and the active-time update below are skipped for this resume.
        try {
            final long startTs = System.currentTimeMillis();
            final long startTsFromBoot = SystemClock.elapsedRealtime();
            WKLog.d("#lifecycle# [onResumed] %s#%s startTs[%s]", activityName, hashCode, startTs);

            String pageKey = getActivityPageKey(activityName, hashCode);
            // A second resume of the same instance without a pause in between overwrites the start
            // time.
            startPages.put(pageKey, startTs);
            startPagesFromBoot.put(pageKey, startTsFromBoot);
            for (AppLifecycleListener listener : listeners) {
                listener.onPageStart(activityName, hashCode, startTs);
            }
            // Listeners get onPageStart first. Any resulting foreground switch follows at least
            // 300 ms later.
            incrementUiCounter(startTs, startTsFromBoot);
            // Written asynchronously on PersistMgr's single background thread.
            persistMgr.updateActiveTs(startTs, startTsFromBoot);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity == null) {
            return;
        }
        if (ActivityUtils.isIgnorableActivity(activity)) {
            return;
        }

        final String activityName = activity.getClass().getCanonicalName();
        final int hashCode = activity.hashCode();

        try {
            String pageKey = getActivityPageKey(activityName, hashCode);
            final long endTs = System.currentTimeMillis();
            final long endTsFromBoot = SystemClock.elapsedRealtime();

            // SDK兜底代码 兼容ActivityLifecycleCallbacks未注册的情况 上游业务接收此类非法时间戳数据 需要兼容处理
            Long startTs = startPages.remove(pageKey);
            // -1 marks a pause with no recorded resume. In that case the from-boot start is also
            // absent, so the duration stays 0.
            if (startTs == null) {
                WKLog.w("#lifecycle# No onResumed activity is found for onPaused, may be ActivityLifecycleCallbacks is not register before activity on resume.");
                startTs = -1L;
            }

            Long startTsFromBoot = startPagesFromBoot.remove(pageKey);
            long duration = 0;
            if (startTsFromBoot != null && endTsFromBoot != 0) {
                duration = endTsFromBoot - startTsFromBoot;
            }
            WKLog.d("#lifecycle# [onPaused] %s startTs[%s] endTs[%s]", pageKey, startTs, endTs);

            for (AppLifecycleListener listener : listeners) {
                listener.onPageEnd(activityName, hashCode, startTs, endTs, duration);
            }
            // Decrements even when no start was recorded. The counter is clamped at zero.
            decrementUiCounter(endTs, endTsFromBoot);
            persistMgr.updateActiveTs(endTs, endTsFromBoot);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }
        // Destroy events are not filtered by ActivityUtils and do not touch the counter or the
        // page maps.
        for (AppLifecycleListener listener : listeners) {
            listener.onActivityDestroyed(getActivityName(activity), activity.hashCode());
        }
    }

    /**
     * Duplicates are allowed, so a listener added twice gets each event twice. unregisterListener
     * removes one occurrence.
     */
    public synchronized void registerListener(AppLifecycleListener listener) {
        listeners.add(listener);
    }

    public synchronized boolean unregisterListener(AppLifecycleListener listener) {
        return listeners.remove(listener);
    }

}
