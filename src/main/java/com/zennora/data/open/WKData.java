package com.zennora.data.open;

import android.app.Application;

import java.util.Map;

/**
 * The data SDK's public entry. init sets the mode and starts the process's InnerAgent; events and
 * pages are handed to it with the current time.
 */
public class WKData {
    private static final InnerAgent agent = new InnerAgent();

    static InnerAgent getAgent() {
        return agent;
    }

    public static void init(Application application, boolean overSea) {
        AnalyticsConfig.sIsOversea = overSea;
        AnalyticsConfig.setMode(AnalyticsConfig.DEFAULT_USE_MODE, application);
        agent.initWithConfig(application);
    }

    public static void onEvent(String funId, Map<String, String> ext) {
        agent.onEvent(true, funId, ext, System.currentTimeMillis(), -1);
    }

    /**
     * Reserved ids (such as "$error") skip the custom id check.
     */
    public static void onReserveEvent(String funId, Map<String, String> ext) {
        agent.onEvent(false, funId, ext, System.currentTimeMillis(), -1);
    }

    public static void onPageStart(String page) {
        agent.onPageStart(page, System.currentTimeMillis(), null);
    }

    public static void onPageEnd(String page) {
        agent.onPageEnd(page, System.currentTimeMillis(), null);
    }
}
