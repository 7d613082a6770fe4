package com.elbebex.conn.sdk.manager;

import com.elbebex.conn.sdk.analytics.AnalyticsAgent;
import com.elbebex.conn.sdk.core.model.WkAccessPoint;

/**
 * Carries the access point of a tapped nearby notification to the connect page, which takes it
 * once.
 */
public class NearbyJumpHelper {
    private static WkAccessPoint pendingAp;

    public static void onJumpClicked() {
        AnalyticsAgent.getInstance().onEvent("nearby_jumpcli");
    }

    public static synchronized void handleJump(WkAccessPoint ap) {
        pendingAp = ap;
    }

    public static synchronized WkAccessPoint takeJumpAp() {
        WkAccessPoint ap = pendingAp;
        pendingAp = null;
        return ap;
    }
}
