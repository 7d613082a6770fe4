package com.zennora.data.open;

/**
 * Host settings of the data SDK. In traffic-saver mode offline events are uploaded on Wi-Fi only.
 */
public class WKDataConfig {
    private static volatile boolean trafficSaver = false;

    public static boolean isTrafficSaver() {
        return trafficSaver;
    }

    public static void setTrafficSaver(boolean enable) {
        trafficSaver = enable;
    }
}
