/*
 * Throttles uploads with a small circuit breaker and with per-type delays, both stored as expiry
 * times in one preferences file. Three counted error hits, at most one per second, switch to a
 * slow mode that blocks uploads for 30 minutes, or 5 in debug. While slow, one success switches
 * back early. Server-requested delays are stored under the event type's own key. canUpload checks
 * the local block first, then the type's entry, and deletes entries whose time has passed.
 */
package com.zennora.open.sec.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.sec.Global;
import com.zennora.openapi.common.WKCommon;

import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class Snail {
    private static final Snail ourInstance = new Snail();
    private static final int MAX_ERROR_HITS = 3;
    private static final int MAX_SUCCESS_HITS = 1;
    private static final String SNAIL_SP_FILE = "__wk_agent_snail_sm83";

    public static Snail getInstance() {
        return ourInstance;
    }

    private Snail() {
    }

    /**
     * Positive values count errors in normal mode; negative values count successes in slow mode.
     */
    private AtomicInteger errorHits = new AtomicInteger(0);
    /**
     * Kept in memory only, while the expiry under KEY_LOCAL persists, so after a restart uploads
     * may stay blocked until that time even though this flag reads false.
     */
    private AtomicBoolean currentIsSlow = new AtomicBoolean(false);
    private AtomicLong lastLocalHitTime = new AtomicLong(0);

    public static final String KEY_LOCAL = "s_l";

    private SharedPreferences cachedSp = null;

    private synchronized SharedPreferences getSp() {
        if (cachedSp != null) {
            return cachedSp;
        }
        cachedSp = WKCommon.getInstance().getApplication().getApplicationContext().getSharedPreferences(SNAIL_SP_FILE,
                Context.MODE_PRIVATE);
        return cachedSp;
    }

    private void switchLocalToNormal() {
        if (!currentIsSlow.get()) {
            return;
        }
        currentIsSlow.set(false);
        if (Global.debug) {
            WKLog.d("Switch to NORMAL MODE[DEBUG]");
        } else {
            WKLog.d("Switch to NORMAL MODE");
        }
        SharedPreferences sp = getSp();
        // Removing the expiry lets canUploadLocal allow uploads at once instead of waiting out the
        // slow period.
        sp.edit().remove(KEY_LOCAL).commit();
    }

    private void switchLocalToSlow() {
        if (currentIsSlow.get()) {
            return;
        }
        currentIsSlow.set(true);
        if (Global.debug) {
            WKLog.d("Switch to SLOW MODE[DEBUG]");
        } else {
            WKLog.d("Switch to SLOW MODE");
        }
        SharedPreferences sp = getSp();

        long time = System.currentTimeMillis() + (Global.debug ? 300000 : 1800000);
        WKLog.d("================ Delay until[%s] ================", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(time));
        sp.edit().putLong(KEY_LOCAL, time).commit();
    }

    public void addErrorHit() {
        if (currentIsSlow.get()) {
            return;
        }
        if (errorHits.get() < 0) {
            errorHits.set(1);
        }
        // Errors at 0 s, 0.5 s, 1.2 s and 2.5 s count three times, skipping the one at 0.5 s, and
        // the third count switches to slow mode.
        if (lastLocalHitTime.get() + 1000 >= System.currentTimeMillis()) {
            WKLog.d("Do not add more than one error hit in one second!");
            return;
        }
        lastLocalHitTime.set(System.currentTimeMillis());
        if (errorHits.addAndGet(1) >= MAX_ERROR_HITS) {
            switchLocalToSlow();
        }
    }

    public void addSuccessHit() {
        if (errorHits.get() > 0) {
            errorHits.set(0);
        }
        if (!currentIsSlow.get()) {
            return;
        }
        // With MAX_SUCCESS_HITS at 1, the first success in slow mode takes the count from 0 to -1
        // and switches back.
        if (errorHits.addAndGet(-1) <= -MAX_SUCCESS_HITS) {
            switchLocalToNormal();
        }
    }

    /**
     * A missing entry or a stored 0 allows uploads; an expired time is removed before uploads are
     * allowed.
     */
    public synchronized boolean canUpload(String eType) {
        if (!canUploadLocal()) {
            return false;
        }
        SharedPreferences sp = getSp();
        if (!sp.contains(eType)) {
            return true;
        }
        long time = sp.getLong(eType, 0);
        if (time == 0) {
            return true;
        }
        boolean can = System.currentTimeMillis() > time;
        if (can) {
            sp.edit().remove(eType).commit();
        }
        return can;
    }

    public boolean canUploadLocal() {
        SharedPreferences sp = getSp();
        if (!sp.contains(KEY_LOCAL)) {
            return true;
        }
        long time = sp.getLong(KEY_LOCAL, 0);
        if (time == 0) {
            return true;
        }
        boolean can = System.currentTimeMillis() > time;
        if (can) {
            sp.edit().remove(KEY_LOCAL).commit();
        }
        if (!can) {
            WKLog.d("Local delay is ON, no upload can start");
        }
        return can;
    }

    public synchronized void delayHour(String eType, int hour) {
        SharedPreferences sp = getSp();
        if (hour <= 0) {
            if (!sp.contains(eType)) {
                return;
            }
            sp.edit().remove(eType).commit();
            return;
        }
        // Hours above 24 are divided by 24, so 48 becomes 2; in debug mode each unit is a minute,
        // otherwise 3 hours adds 10,800,000 ms.
        if (hour > 24) {
            hour /= 24;
        }
        long curTime = System.currentTimeMillis();
        if (Global.debug) {
            curTime += hour * 60 * 1000;
        } else {
            curTime += hour * 60 * 60 * 1000;
        }
        sp.edit().putLong(eType, curTime).commit();
    }
}
