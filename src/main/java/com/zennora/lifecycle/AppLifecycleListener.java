package com.zennora.lifecycle;

/**
 * Receives the app's foreground/background switches and each page's start and end.
 */
public interface AppLifecycleListener {
    void onActivityDestroyed(String activityName, int hashCode);

    void onLastAbnormalSwitchToBackground(long openTs, long leaveTs, long duration);

    void onPageEnd(String activityName, int hashCode, long startTs, long endTs, long duration);

    void onPageStart(String activityName, int hashCode, long startTs);

    void onSwitchToBackground(long openTs, long leaveTs, long duration);

    void onSwitchToForeground(long openTs, boolean isBoot);
}
