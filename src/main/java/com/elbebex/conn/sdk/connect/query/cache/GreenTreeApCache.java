/*
 * Process-wide set of GreenTreeAp records keyed by SSID and the record's mSecurity, offering put,
 * clear and a membership test under the instance lock.
 */
package com.elbebex.conn.sdk.connect.query.cache;

import com.elbebex.conn.sdk.connect.query.model.GreenTreeAp;
import com.elbebex.conn.sdk.core.model.ApKey;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import java.util.HashMap;

public class GreenTreeApCache {
    private static GreenTreeApCache instance;
    private HashMap<ApKey, GreenTreeAp> cache = new HashMap();

    /**
     * contains finds a record only if the ssid given here matches the queried point's mSSID and
     * the securities agree.
     */
    public void put(String ssid, GreenTreeAp greenTreeAp) {
        synchronized (this) {
            this.cache.put(new ApKey(ssid, greenTreeAp.mSecurity), greenTreeAp);
        }
    }

    public void clear() {
        synchronized (this) {
            this.cache.clear();
        }
    }

    public boolean contains(WkAccessPoint wkAccessPoint) {
        boolean containsKey;
        synchronized (this) {
            containsKey = this.cache.containsKey(new ApKey(wkAccessPoint.mSSID, wkAccessPoint.mSecurity));
        }
        return containsKey;
    }

    public static GreenTreeApCache getInstance() {
        if (instance == null) {
            instance = new GreenTreeApCache();
        }
        return instance;
    }
}
