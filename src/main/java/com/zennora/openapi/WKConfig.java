package com.zennora.openapi;

import android.app.Application;

import com.zennora.data.open.WKData;
import com.zennora.open.config.ConfigSDK;
import com.zennora.openapi.common.WKCommon;

/**
 * Sets up the SDK: stores the app's keys in WKCommon and starts the config listener and WKData. init(...) takes the keys
 * directly; build(...) takes the sdk/app names and the app key, which then serves as both secret
 * and AES key, and allows setOverSea before init().
 */
public class WKConfig {
    private final Application application;
    private final String sdkName;
    private final String appName;
    private final String appId;
    private final String appSecret;
    private final String aesIv;
    private final String aesKey;
    private final String channelId;
    private boolean overSea;

    private WKConfig(Application application, String sdkName, String appName, String appId,
                     String appSecret, String aesIv, String aesKey, String channelId) {
        this.application = application;
        this.sdkName = sdkName;
        this.appName = appName;
        this.appId = appId;
        this.appSecret = appSecret;
        this.aesIv = aesIv;
        this.aesKey = aesKey;
        this.channelId = channelId;
    }

    public static void init(Application application, String appId, String appSecret, String aesIv,
                            String aesKey, String channel) {
        new WKConfig(application, null, null, appId, appSecret, aesIv, aesKey, channel).init();
    }

    public static WKConfig build(Application application, String sdkName, String appName, String appId,
                                 String appKey, String channelId) {
        return new WKConfig(application, sdkName, appName, appId, appKey, appKey, appKey, channelId);
    }

    public WKConfig setOverSea(boolean overSea) {
        this.overSea = overSea;
        return this;
    }

    public void init() {
        WKCommon.getInstance().set(application, appId, appSecret, aesKey, aesIv, channelId, overSea);
        ConfigSDK.init(application);
        WKData.init(application, overSea);
    }
}
