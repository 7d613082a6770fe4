package com.elbebex.conn.sdk.core.model;

/**
 * Cache key of an access point: SSID plus security class.
 */
public class ApKey {
    private final String ssid;
    private final int security;

    public ApKey(String ssid, int security) {
        this.ssid = ssid;
        this.security = security;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ApKey)) {
            return false;
        }
        ApKey other = (ApKey) o;
        return security == other.security && (ssid == null ? other.ssid == null : ssid.equals(other.ssid));
    }

    @Override
    public int hashCode() {
        return (ssid == null ? 0 : ssid.hashCode()) * 31 + security;
    }
}
