/*
 * Process-wide cache of AwifiAp records keyed by an ApKey of SSID and security, which
 * ApTypeChecker reads through get. Every map access locks the instance.
 */
package com.elbebex.conn.sdk.connect.query.cache;

import com.elbebex.conn.sdk.connect.query.model.AwifiAp;
import com.elbebex.conn.sdk.core.model.ApKey;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import java.util.HashMap;

public class AwifiApCache {
    private static AwifiApCache instance;
    private HashMap<ApKey, AwifiAp> cache = new HashMap();

    /**
     * The key takes the ssid argument with the record's mSecurity; get and contains rebuild it
     * from the point's mSSID and mSecurity fields.
     */
    public void put(String ssid, AwifiAp awifiAp) {
        synchronized (this) {
            this.cache.put(new ApKey(ssid, awifiAp.mSecurity), awifiAp);
        }
    }

    public boolean contains(WkAccessPoint wkAccessPoint) {
        boolean containsKey;
        synchronized (this) {
            containsKey = this.cache.containsKey(new ApKey(wkAccessPoint.mSSID, wkAccessPoint.mSecurity));
        }
        return containsKey;
    }

    public AwifiAp get(WkAccessPoint wkAccessPoint) {
        AwifiAp awifiAp;
        synchronized (this) {
            awifiAp = this.cache.get(new ApKey(wkAccessPoint.mSSID, wkAccessPoint.mSecurity));
        }
        return awifiAp;
    }

    /**
     * Afterwards get returns null, so the ApTypeChecker point checks return false until records
     * are put again.
     */
    public void clear() {
        synchronized (this) {
            this.cache.clear();
        }
    }

    public static AwifiApCache getInstance() {
        if (instance == null) {
            instance = new AwifiApCache();
        }
        return instance;
    }
}
