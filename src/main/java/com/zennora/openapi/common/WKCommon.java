package com.zennora.openapi.common;

import android.app.Application;

/**
 * The SDK's settings as WKConfig set them: application, app id and secret, AES key and IV,
 * channel and whether the overseas servers are used.
 */
public class WKCommon {
    private static final WKCommon ourInstance = new WKCommon();

    private Application application;
    private String appId;
    private String appSecret;
    private String aesKey;
    private String aesIv;
    private String channel;
    private boolean overSea;

    public static WKCommon getInstance() {
        return ourInstance;
    }

    private WKCommon() {
    }

    public synchronized void set(Application application, String appId, String appSecret, String aesKey,
                                 String aesIv, String channel, boolean overSea) {
        this.application = application;
        this.appId = appId;
        this.appSecret = appSecret;
        this.aesKey = aesKey;
        this.aesIv = aesIv;
        this.channel = channel;
        this.overSea = overSea;
    }

    public Application getApplication() {
        return application;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * The app secret signs the requests (the md5 key of the upload stack).
     */
    public String getMd5Key() {
        return appSecret;
    }

    public String getAesKey() {
        return aesKey;
    }

    public String getAesIv() {
        return aesIv;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isOverSea() {
        return overSea;
    }
}
