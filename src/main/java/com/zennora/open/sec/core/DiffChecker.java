/*
 * Decides whether a tag's info differs from the last recorded value and may be saved. For each tag
 * it keeps the hash of the last info with the time it was marked, plus a use count. The hashes are
 * also persisted through SpMgr and reloaded on first creation. isChanged reads this state, and
 * addUsedTag, which CollectMgr calls after a save, updates it and so opens a throttle window for
 * that tag.
 */
package com.zennora.open.sec.core;

import android.content.Context;
import android.util.Pair;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.sec.Global;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DiffChecker {

    private Context context;
    private SpMgr spMgr;

    private static volatile DiffChecker ourInstance = null;

    /**
     * Restored entries get time -1 and a count of 1, so the first differing value after a start is
     * never throttled.
     */
    private ConcurrentHashMap<String, Pair<Integer/* hash */, Long/* time */>> cachedTargets = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, AtomicInteger> usedTargets = new ConcurrentHashMap<>();

    private DiffChecker(Context context) {
        WKLog.d("#WKSec# Init DiffChecker");
        this.context = context;
        spMgr = SpMgr.getInstance(context);
        Map<String, Integer> allHashcodes = spMgr.getAllHashcode();
        for (Map.Entry<String, Integer> entry : allHashcodes.entrySet()) {
            final String tag = entry.getKey();
            cachedTargets.put(tag, Pair.create(entry.getValue(), -1L));
            usedTargets.put(tag, new AtomicInteger(1));
        }
    }

    public static DiffChecker getInstance(Context context) {
        if (ourInstance == null) {
            synchronized (DiffChecker.class) {
                if (ourInstance == null) {
                    ourInstance = new DiffChecker(context.getApplicationContext());
                }
            }
        }
        return ourInstance;
    }

    public void addUsedTag(String tag, String info, boolean rawData) {
        // These three tags are only kept out of the debug log; they are stored like any other.
        if (!"a-acc".equals(tag) && !"a-g".equals(tag) && !"a-l".equals(tag)) {
            WKLog.d("#WKSec# tag[%s] info[%s] MARK used %s", tag, info.hashCode(), rawData ? "for ALL" : "");
        }

        // The hash is persisted so that the next start restores it, and the cache entry gets the
        // current time that starts the throttle window.
        spMgr.setHashcode(tag, info);
        cachedTargets.put(tag, Pair.create(info.hashCode(), System.currentTimeMillis()));

        // The count only grows; once it is above 1, every later differing value for the tag is
        // subject to the time window.
        if (!usedTargets.containsKey(tag)) {
            usedTargets.put(tag, new AtomicInteger(1));
        } else {
            try {
                usedTargets.get(tag).addAndGet(1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isChanged(String tag, String info) {
        boolean needLog = !"a-acc".equals(tag) && !"a-g".equals(tag) && !"a-l".equals(tag);

        if (cachedTargets.containsKey(tag)) {
            Pair<Integer, Long> pair = cachedTargets.get(tag);
            Integer oldHash = pair.first;
            Long time = pair.second;
            // Only String.hashCode is compared, so two different texts with equal hashes count as
            // unchanged.
            if (null != oldHash && info.hashCode() == oldHash) {
                if (needLog) {
                    WKLog.v("#WKSec# tag[%s] info[%s] NOT CHANGE in cachedTargets", tag, info.hashCode());
                }
                return false;
            } else if (null != time) {
                // Worked case: marked at time T with count 2 and frequency F, a different value at
                // T+F/2 returns false, while at T+F it returns true because nextTime equals the
                // current time and is not greater.
                long nextTime = time + (Global.debug ? Global.diffCollectFreqForDebug : Global.diffCollectFreq);
                if (usedTargets.containsKey(tag)) {
                    AtomicInteger usedCount = usedTargets.get(tag);
                    boolean reachMax = null != usedCount && usedCount.get() > 1;
                    if (reachMax && nextTime > System.currentTimeMillis()) {
                        return false;
                    }
                }
            }
        }

        if (needLog) {
            WKLog.v("#WKSec# tag[%s] info[%s] CHANGE", tag, info.hashCode());
        }
        return true;
    }
}
