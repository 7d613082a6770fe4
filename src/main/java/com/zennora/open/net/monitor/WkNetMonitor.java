/*
 * Keeps the most recent CallMetrics in one shared instance; the field is volatile, so a value set
 * on one thread is visible to readers on others.
 */
package com.zennora.open.net.monitor;

public final class WkNetMonitor {

    private WkNetMonitor() {

    }

    private volatile CallMetrics lastCallMetrics;
    private static WkNetMonitor instance = new WkNetMonitor();

    public static WkNetMonitor getInstance() {
        return instance;
    }

    public final CallMetrics getLastCallMetrics() {
        return lastCallMetrics;
    }

    public final void setLastCallMetrics(CallMetrics callMetrics) {
        this.lastCallMetrics = callMetrics;
        new StringBuilder("callMetrics = ").append(callMetrics);
    }
}
