package com.zennora.open.sec;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide state of the risk collector, set when it starts.
 */
public class Global {
    public static volatile Context context;
    public static volatile boolean debug = false;
    public static volatile String channel;
    public static volatile String appId;
    public static volatile String deviceId;
    public static volatile String aesKey;
    public static volatile String md5Key;
    public static volatile boolean isPBEnable = true;
    public static final AtomicBoolean isDudidExists = new AtomicBoolean(false);
    public static volatile boolean diffDisable = false;
    public static volatile long diffCollectFreq = 24L * 60 * 60 * 1000;
    public static volatile long diffCollectFreqForDebug = 5L * 60 * 1000;
    public static volatile String curServerConfigVersion;
    public static volatile String versionSuffix;
    public static volatile ServerConfig serverConfig;
}
