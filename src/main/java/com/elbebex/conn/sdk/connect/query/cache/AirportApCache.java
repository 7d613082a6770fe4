/*
 * Process-wide set of AirportAp records keyed by SSID and the record's security. It offers only
 * put, clear and a membership test, each under the instance lock.
 */
package com.elbebex.conn.sdk.connect.query.cache;

import com.elbebex.conn.sdk.connect.query.model.AirportAp;
import com.elbebex.conn.sdk.core.model.ApKey;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import java.util.HashMap;

public class AirportApCache {
    private static AirportApCache instance;
    private HashMap<ApKey, AirportAp> cache = new HashMap();

    /**
     * The key pairs the given ssid with the record's security; contains looks it up using the
     * point's mSSID and mSecurity fields.
     */
    public void put(String ssid, AirportAp airportAp) {
        synchronized (this) {
            this.cache.put(new ApKey(ssid, airportAp.getSecurity()), airportAp);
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

    public static AirportApCache getInstance() {
        if (instance == null) {
            instance = new AirportApCache();
        }
        return instance;
    }
}
