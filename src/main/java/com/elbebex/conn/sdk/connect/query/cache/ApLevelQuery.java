/*
 * Process-wide cache of AccessPointApLevel records keyed by an ApKey of SSID and security. It is
 * filled by put and read by contains and get, each under the instance lock.
 */
package com.elbebex.conn.sdk.connect.query.cache;

import com.elbebex.conn.sdk.connect.query.model.AccessPointApLevel;
import com.elbebex.conn.sdk.core.model.ApKey;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import java.util.HashMap;

public class ApLevelQuery {
    private static ApLevelQuery instance;
    private HashMap<ApKey, AccessPointApLevel> cache = new HashMap();

    /**
     * Uses the ssid argument together with the record's getSecurity(); get and contains rebuild
     * the key from the point's getSSID() and getSecurity().
     */
    public void put(String ssid, AccessPointApLevel accessPointApLevel) {
        synchronized (this) {
            this.cache.put(new ApKey(ssid, accessPointApLevel.getSecurity()), accessPointApLevel);
        }
    }

    public boolean contains(WkAccessPoint wkAccessPoint) {
        boolean containsKey;
        synchronized (this) {
            containsKey = this.cache.containsKey(new ApKey(wkAccessPoint.getSSID(), wkAccessPoint.getSecurity()));
        }
        return containsKey;
    }

    public AccessPointApLevel get(WkAccessPoint wkAccessPoint) {
        AccessPointApLevel accessPointApLevel;
        synchronized (this) {
            accessPointApLevel = this.cache.get(new ApKey(wkAccessPoint.getSSID(), wkAccessPoint.getSecurity()));
        }
        return accessPointApLevel;
    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static ApLevelQuery getInstance() {
        if (instance == null) {
            instance = new ApLevelQuery();
        }
        return instance;
    }
}
