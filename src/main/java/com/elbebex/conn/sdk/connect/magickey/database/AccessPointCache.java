/*
 * Keeps the latest WkAccessPoint seen for each SSID under the instance lock; a second put with the
 * same SSID replaces the first.
 */
package com.elbebex.conn.sdk.connect.magickey.database;

import com.elbebex.conn.sdk.core.model.WkAccessPoint;

import java.util.HashMap;

public class AccessPointCache {
    private HashMap<String, WkAccessPoint> pointsBySsid = new HashMap();

    public void put(WkAccessPoint wkAccessPoint) {
        synchronized (this) {
            this.pointsBySsid.put(wkAccessPoint.getSSID(), wkAccessPoint);
        }
    }
}
