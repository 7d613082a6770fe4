package com.elbebex.conn.sdk.connect.query.model;

import com.elbebex.conn.sdk.core.model.WkAccessPoint;

/**
 * Holds the latest scanned copy of a LinkSure access point.
 */
public class SgAccessPointWrapper extends WkAccessPoint {
    private WkAccessPoint accessPoint;

    public SgAccessPointWrapper(WkAccessPoint ap) {
        super(ap);
        accessPoint = ap;
    }

    public WkAccessPoint getAccessPoint() {
        return accessPoint;
    }

    public void update(WkAccessPoint ap) {
        accessPoint = ap;
        mBSSID = ap.mBSSID;
        mRssi = ap.mRssi;
        mCapabilities = ap.mCapabilities;
    }
}
