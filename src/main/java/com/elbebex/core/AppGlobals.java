package com.elbebex.core;

import com.elbebex.conn.sdk.analytics.AnalyticsAgent;

/**
 * Process-wide objects the core's services share: the event reporter (the connect SDK's
 * AnalyticsAgent, which hands each event to the data SDK).
 */
public class AppGlobals {

    public static AnalyticsAgent getAnalytics() {
        return AnalyticsAgent.getInstance();
    }
}
