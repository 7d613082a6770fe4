/*
 * Process-wide cache of AccessPointKey records, keyed by an ApKey of SSID and the record's
 * security. Lookups accept either an AccessPoint or a WkAccessPoint, and every map access locks
 * the instance.
 */
package com.elbebex.conn.sdk.connect.query.cache;

import com.elbebex.conn.sdk.connect.query.model.AccessPoint;
import com.elbebex.conn.sdk.connect.query.model.AccessPointKey;
import com.elbebex.conn.sdk.core.model.ApKey;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import java.util.HashMap;

public class AccessPointKeyCache {
    private static AccessPointKeyCache instance;
    private HashMap<ApKey, AccessPointKey> cache = new HashMap();

    /**
     * The key takes the ssid argument but the record's own security. Lookups rebuild it from the
     * queried point's SSID and security, so a hit depends on the ssid given here agreeing with
     * them.
     */
    public void put(String ssid, AccessPointKey accessPointKey) {
        synchronized (this) {
            this.cache.put(new ApKey(ssid, accessPointKey.getSecurity()), accessPointKey);
        }
    }

    public boolean contains(WkAccessPoint wkAccessPoint) {
        boolean containsKey;
        synchronized (this) {
            containsKey = this.cache.containsKey(new ApKey(wkAccessPoint.getSSID(), wkAccessPoint.getSecurity()));
        }
        return containsKey;
    }

    public AccessPointKey get(AccessPoint accessPoint) {
        AccessPointKey accessPointKey;
        synchronized (this) {
            accessPointKey = this.cache.get(new ApKey(accessPoint.getSSID(), accessPoint.getSecurity()));
        }
        return accessPointKey;
    }

    /**
     * Returns true only when an entry exists and its apType passes ApTypeChecker.isType12; the
     * lookup and the test run under one lock.
     */
    public boolean isType12(AccessPoint accessPoint) {
        synchronized (this) {
            AccessPointKey accessPointKey = this.cache.get(new ApKey(accessPoint.getSSID(), accessPoint.getSecurity()));
            if (accessPointKey == null || !ApTypeChecker.isType12(accessPointKey.apType)) {
                return false;
            }
            return true;
        }
    }

    public AccessPointKey get(WkAccessPoint wkAccessPoint) {
        AccessPointKey accessPointKey;
        synchronized (this) {
            accessPointKey = this.cache.get(new ApKey(wkAccessPoint.getSSID(), wkAccessPoint.getSecurity()));
        }
        return accessPointKey;
    }

    /**
     * Creates the shared instance on first call and returns that same instance afterwards.
     */
    public static AccessPointKeyCache getInstance() {
        if (instance == null) {
            instance = new AccessPointKeyCache();
        }
        return instance;
    }

    /**
     * After this, contains returns false and both get overloads return null until new puts arrive.
     */
    public void clear() {
        synchronized (this) {
            this.cache.clear();
        }
    }
}
