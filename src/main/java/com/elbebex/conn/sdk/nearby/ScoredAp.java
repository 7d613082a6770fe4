package com.elbebex.conn.sdk.nearby;

/**
 * A known key's access point with its score (100 for a key the server confirmed, else 0).
 */
public class ScoredAp {
    private final String ssid;
    private final int security;
    private final int score;

    ScoredAp(String ssid, int security, int score) {
        this.ssid = ssid;
        this.security = security;
        this.score = score;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSecurity() {
        return security;
    }

    public int getScore() {
        return score;
    }
}
