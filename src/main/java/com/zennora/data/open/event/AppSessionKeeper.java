/*
 * Tracks the app's current analytics session and the signed-in user. Both are kept in memory and
 * in a private SharedPreferences file, so they survive process restarts. onResume and onPause
 * drive the lifecycle: onResume starts a new session when none exists or the last one timed out,
 * records a "sessions" event through EventDbMgr and marks the app active; onPause stores the last
 * active time and marks the app inactive, so the timeout is measured from that point. initInLaunch
 * must run first because it stores the context that getSp needs. Several public methods check
 * isInit and log an error; the others reach the preferences directly and rely on the context
 * already being set.
 */
package com.zennora.data.open.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.zennora.data.open.AnalyticsConfig;
import com.zennora.data.open.AsyncManager;
import com.zennora.data.open.SafeRunnable;
import com.zennora.data.open.db.Event;
import com.zennora.data.open.db.EventDbMgr;
import com.zennora.data.open.event.core.CoreEventSessionsMgr;
import com.zennora.data.open.utils.StorageUtils;
import com.zennora.data.open.utils.Utils;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.monitor.LastCloseOnlineStatusMgr;
import com.zennora.open.sec.core.RecordsTracer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class AppSessionKeeper {
    private static final AppSessionKeeper ourInstance = new AppSessionKeeper();
    private static final String SESSION_SP_FILE = "__wk_agent_session";
    private static final String SESSION_KEY = "current";
    private static final String USER_KEY = "userId";
    /**
     * 最后应用开启时间的key
     */
    private static final String SESSION_LAST_OPEN_KEY = "__e";
    private static final String SESSION_LAST_ACTIVE_KEY = "lastActive";

    // user id
    private String currentUserId;
    // context
    private Context mCtx;
    // 当前session
    private final AtomicReference<String> currentSession = new AtomicReference<String>("");
    // 最后有效session
    private final AtomicReference<String> lastAvailableSession = new AtomicReference<String>("");
    // 上次活跃时间
    private final AtomicLong lastActiveTime = new AtomicLong(-1);
    // 是否处于活跃状态
    private final AtomicBoolean inActive = new AtomicBoolean(false);
    // 是否初始化过
    private boolean isInit = false;
    /**
     * Created lazily from mCtx by getSp, so it needs initInLaunch to have run.
     */
    private volatile SharedPreferences _sp;
    /**
     * True until the first session event of this process is built; only that event carries isBoot
     * and possibly rc.
     */
    private boolean isBoot = true;

    /**
     * 本地留存数目，启动时才检查
     */
    private int remainCount = -1;

    private AppSessionKeeper() {

    }

    private void checkRemainCount(final Context ctx) {
        AsyncManager.run(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Loaded on a background task, so remainCount stays -1 until the task finishes; a
                // session created before then has no rc.
                remainCount = EventDbMgr.getInstance().getAllEventsCount(ctx);
            }
        });
    }

    private synchronized String createNewSession() {
        // The session id is the start time in milliseconds as a decimal string. The same value
        // becomes the last active time and the last open time, both in memory and in preferences.
        long lastOpenTime = System.currentTimeMillis();
        currentSession.set("" + lastOpenTime);
        lastAvailableSession.set(currentSession.get());
        syncSessionToSP(currentSession.get());
        lastActiveTime.set(lastOpenTime);
        syncLastActiveToSP(lastActiveTime.get());
        syncLastOpenTimeToSP(lastOpenTime);
        return currentSession.get();
    }

    private synchronized Pair<Boolean, String> createSessionIfNeeded(String pageName, boolean isExtra) {

        String currentSession = getCurSession();
        final boolean isExpired = isExpired();
        // A new session starts when none is stored or the timeout has passed; the old one is
        // cleared first.
        if (isExpired || TextUtils.isEmpty(currentSession)) {
            doEndSession(false);
            currentSession = doCreateSession(pageName, isExtra);
            return Pair.create(true, currentSession);
        }
        return Pair.create(false, currentSession);
    }

    private synchronized String doCreateSession(String pageName, boolean isExtra) {
        String newSession = createNewSession();
        WKLog.d("new session[%s] create by activity[%s]", newSession, pageName);
        // Read after createNewSession has set lastActiveTime to the start time, so the event's cts
        // equals the numeric value of the new session id.
        long interval = lastActiveTime.get();
        /**
         * add bundle info
         */

        Map<String, String> extraMap = new HashMap<String, String>();
        if (isBoot) {
            extraMap.put("isBoot", "1");
            // rc is added only when the background count has finished and LastCloseOnlineStatusMgr
            // reports that the app was online at last close.
            if (remainCount != -1 && LastCloseOnlineStatusMgr.getInstance().isOnlineWhenLastClose()) {
                extraMap.put("rc", String.valueOf(remainCount));
            }
        }
        if (!TextUtils.isEmpty(pageName)) {
            extraMap.put("page", pageName);
        }
        if (isExtra) {
            extraMap.put("isExtra", "1");
        }
        if (StorageUtils.isLowInternalStorageFreeSpace()) {
            extraMap.put("freeSpace", StorageUtils.formatFileSize(mCtx, StorageUtils.getInternalStorageFreeSpace()));
        }
        Utils.attachExtraInfoIfNeeded(extraMap, this);
        // seq comes from RecordsTracer rather than from the database. The event is both queued for
        // storage and passed to CoreEventSessionsMgr.
        long currentSeq = RecordsTracer.getInstance().createARecordIseq(mCtx);
        Event event = new Event(mCtx, "sessions", extraMap, interval, currentSeq, newSession);
        EventDbMgr.getInstance().save(mCtx, event);
        CoreEventSessionsMgr.getInstance(mCtx).onSessionsCreated(event);
        isBoot = false;
        return newSession;
    }

    private synchronized void doEndSession(boolean atCurrentTime) {
        final String session = getCurSession();
        final long oldTime = getLastActiveTime();
        // With atCurrentTime false, nothing is cleared when no last active time was ever stored
        // (-1); with true, only an empty session prevents clearing.
        final long time = atCurrentTime ? System.currentTimeMillis() : oldTime;

        if (!TextUtils.isEmpty(session) && time != -1) {
            lastActiveTime.set(-1);
            syncLastActiveToSP(lastActiveTime.get());
            // Clearing writes "" to preferences, so getCurSession later falls through to null.
            currentSession.set("");
            syncSessionToSP(currentSession.get());
        }
    }

    private void doEndSessionAsync() {
        AsyncManager.run(new SafeRunnable() {
            @Override
            public void safeRun() {
                doEndSession(false);
            }
        });
    }

    /**
     * 获取当前会话
     */
    private synchronized String getCurSession() {
        if (!TextUtils.isEmpty(currentSession.get())) {
            return currentSession.get();
        }
        String currentSessionInSp = readSessionFromSP();
        if (!TextUtils.isEmpty(currentSessionInSp)) {
            currentSession.set(currentSessionInSp);
            return currentSession.get();
        }
        // Returns null, not "", when neither memory nor preferences hold a session; callers test
        // the result with TextUtils.isEmpty.
        return null;
    }

    public static AppSessionKeeper getInstance() {
        return ourInstance;
    }

    /**
     * 获取最后活跃时间
     */
    private synchronized long getLastActiveTime() {
        if (lastActiveTime.get() != -1) {
            return lastActiveTime.get();
        }
        long readSessionActiveInSp = readSessionLastActiveFromSP();
        if (readSessionActiveInSp != -1) {
            lastActiveTime.set(readSessionActiveInSp);
        }
        // Returns -1 when nothing is stored; isExpired then treats the session as expired, because
        // -1 plus the timeout is below any current time.
        return readSessionActiveInSp;
    }

    private SharedPreferences getSp() {
        if (_sp == null) {
            synchronized (AppSessionKeeper.this) {
                if (_sp == null) {
                    _sp = mCtx.getSharedPreferences(SESSION_SP_FILE, Context.MODE_PRIVATE);
                }
            }
        }
        return _sp;
    }

    private synchronized boolean isExpired() {

        //在活跃状态不认为过期
        if (inActive.get()) {
            // While a page is resumed the session never expires, however old lastActiveTime is.
            return false;
        }

        long now = System.currentTimeMillis();
        long timeout = AnalyticsConfig.getSessionTimeout();
        // Example: last active 100000, timeout 30000 and now 130001 give 130000 < 130001, so the
        // session has expired; at now 130000 it has not.
        return getLastActiveTime() + timeout < now;
    }

    private synchronized String readSessionFromSP() {
        return getSp().getString(SESSION_KEY, null);
    }

    private synchronized long readSessionLastActiveFromSP() {
        return getSp().getLong(SESSION_LAST_ACTIVE_KEY, -1);
    }

    private synchronized long readSessionLastOpenTimeFromSP() {
        return getSp().getLong(SESSION_LAST_OPEN_KEY, -1);
    }

    private void removeUserId() {
        // commit writes synchronously; login and logout call these helpers from AsyncManager
        // tasks.
        getSp().edit().remove(USER_KEY).commit();
    }

    private void saveUserId(String userId) {
        getSp().edit().putString(USER_KEY, userId).commit();
    }

    private synchronized boolean syncLastActiveToSP(long _lastActiveTime) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putLong(SESSION_LAST_ACTIVE_KEY, _lastActiveTime);
        return editor.commit();
    }

    private synchronized boolean syncLastOpenTimeToSP(long _lastOpenTime) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putLong(SESSION_LAST_OPEN_KEY, _lastOpenTime);
        return editor.commit();
    }

    private synchronized boolean syncSessionToSP(String _session) {
        SharedPreferences.Editor editor = getSp().edit();
        editor.putString(SESSION_KEY, _session);
        return editor.commit();
    }

    /**
     * 获取当前会话，如果无则创建新会话
     */
    public synchronized String getCurrentSessionReturnNewIfEmpty(String pageName) {

        if (!isInit) {
            Log.e("WKData", "WKData not initialize!!！");
            // Returned as is when not initialized; no session is created or stored.
            return "9999999999999";
        } else {
            // Passing isExtra true adds isExtra=1 to the event of any session started from here.
            Pair<Boolean, String> pair = createSessionIfNeeded(pageName, true);
            return pair.second;
        }
    }

    /**
     * 获取当前会话，如果无则返回默认
     */
    public synchronized String getCurrentSessionReturnSpecialIfEmpty() {
        if (!isInit) {
            Log.e("WKData", "WKData not initialize!!！");
            return "9999999999999";
        }

        String session = getCurSession();
        if (!TextUtils.isEmpty(session)) {
            return session;
        }
        // "0" separates the no-session case from the uninitialized placeholder.
        return "0";
    }

    /**
     * 获取最后的可用的会话
     */
    public synchronized String getLastAvailableSession() {
        String session = getCurSession();
        if (!TextUtils.isEmpty(session)) {
            // lastAvailableSession keeps the most recent non-empty session even after doEndSession
            // has cleared the current one.
            lastAvailableSession.set(session);
        }
        return lastAvailableSession.get();
    }

    public String getUserId() {
        if (this.currentUserId != null) {
            return currentUserId;
        }
        // Needs mCtx from initInLaunch. Caches "" when no user was saved, so the preferences are
        // read only once until login or logout changes the field.
        currentUserId = getSp().getString(USER_KEY, "");
        return currentUserId;
    }

    /**
     * app启动、初始化会话
     */
    public synchronized void initInLaunch(Context ctx) {
        if (!isInit) {
            this.mCtx = ctx;
            // Ends, on a background task, any session that an earlier process run left in
            // preferences; only the first call does anything.
            doEndSessionAsync();
            checkRemainCount(mCtx);
            isInit = true;
        }
    }

    public synchronized void login(final String userId) {
        if (!isInit) {
            Log.e("WKData", "WKData not initialize!!！");
            return;
        }
        // The in-memory id changes at once; the saved copy follows on a background task.
        currentUserId = userId;
        AsyncManager.run(new SafeRunnable() {
            @Override
            public void safeRun() {
                saveUserId(userId);
            }
        });
    }

    public synchronized void logout() {
        if (!isInit) {
            Log.e("WKData", "WKData not initialize!!！");
            return;
        }
        currentUserId = "";
        AsyncManager.run(new SafeRunnable() {
            @Override
            public void safeRun() {
                removeUserId();

            }
        });
    }

    /**
     * 页面onPause时调用
     */
    public void onPause(String className, final int duration, long timestamp) {
        if (!isInit) {
            Log.e("WKData", "WKData not initialize!!！");
            return;
        }
        // The last active time is written before inActive becomes false, so the timeout counts
        // from this pause.
        CoreEventSessionsMgr.getInstance(mCtx).onPause();
        updateLastActiveTime();
        inActive.set(false);
    }

    /**
     * 页面onResume时调用
     */
    public void onResume(String className, final int counter, long timeStamp) {
        if (!isInit) {
            Log.e("WKData", "WKData not initialize!!！");
            return;
        }
        // Must run before inActive is set: isExpired always reports false while active, which
        // would keep a timed-out session alive.
        createSessionIfNeeded(className, false);
        inActive.set(true);
        updateLastActiveTime();
        CoreEventSessionsMgr.getInstance(mCtx).onResume();
    }

    /**
     * 主动结束会话，在发生异常时调用
     */
    public synchronized void sessionEndForException() {
        // Uses the current time, so the session is cleared even when no last active time was
        // stored.
        doEndSession(true);
    }

    public synchronized void updateLastActiveTime() {
        lastActiveTime.set(System.currentTimeMillis());
        syncLastActiveToSP(lastActiveTime.get());
    }
}
