package com.zennora.open.data.trigger;

/**
 * Trigger settings. AnalyticsConfig.setMode changes the check interval per mode.
 */
public class Def {
    /**
     * Milliseconds between two checks of the MAX_DELAY conditions.
     */
    public static volatile long TRIGGER_CHECK_INTERVAL = 10000;
}
