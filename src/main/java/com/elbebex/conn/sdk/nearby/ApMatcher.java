package com.elbebex.conn.sdk.nearby;

import com.elbebex.conn.sdk.core.model.WkAccessPoint;

/**
 * Matches scanned access points against one known key's SSID and BSSID.
 */
public class ApMatcher {
    private final WkAccessPoint target;

    public ApMatcher(WkAccessPoint target) {
        this.target = target;
    }

    public boolean matches(WkAccessPoint ap) {
        return target.equals(ap);
    }

    WkAccessPoint getTarget() {
        return target;
    }

    @Override
    public String toString() {
        return target.getSSID();
    }
}
