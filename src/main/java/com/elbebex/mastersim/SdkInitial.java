package com.elbebex.mastersim;

import app.stats.StatsReporter;
import com.elbebex.conn.sdk.WkApplication;
import com.elbebex.mastersim.feed.FeedSdk;
import com.elbebex.mastersim.wxapi.WeChatConfig;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennora.open.sec.WKSec;
import com.zennora.openapi.WKConfig;

import device.identity.DhidManager;

/**
 * Starts the SDKs once the user has accepted the policy (MainApplication at start, MainActivity
 * when the policy is accepted): the feed, the data/config SDK, the Wi-Fi connect SDK and WeChat.
 * The app id, AES key, AES IV and app secret both SDKs get are settings: the system properties
 * below, else the placeholders.
 */
public class SdkInitial {

    public static final String KEY_APP_ID = "mastersim.app.id";
    public static final String KEY_AES_KEY = "mastersim.aes.key";
    public static final String KEY_AES_IV = "mastersim.aes.iv";
    public static final String KEY_APP_SECRET = "mastersim.app.secret";

    public static void initSdk(MainApplication app, String channel) {
        String appId = System.getProperty(KEY_APP_ID, "YOUR_APP_ID");
        String aesKey = System.getProperty(KEY_AES_KEY, "YOUR_AES_KEY");
        String aesIv = System.getProperty(KEY_AES_IV, "YOUR_AES_IV");
        String appSecret = System.getProperty(KEY_APP_SECRET, "YOUR_APP_SECRET");
        // The feed's data implementation also configures the data SDK, with the feed's ids; the
        // app's own configuration (as StartPushService gives it) comes last and is the one that
        // stays.
        FeedSdk.init(app, app.userModel, app.navigator, appId, aesKey, aesIv, appSecret, channel);
        // The feed's error and network-check reports (ArticleDetailView) go through StatsReporter.
        StatsReporter.init(app);
        WKConfig.init(app,
                appId,
                appSecret,
                aesIv,
                aesKey,
                channel
        );
        // The device id (dhid) from the device-init server, sent with the app's keys just set.
        DhidManager.initDhid();
        // The device risk collector, with the app's configuration just set.
        WKSec.start(app);
        WkApplication.init(app);
        MainApplication.sWXAPI = WXAPIFactory.createWXAPI(app, WeChatConfig.WX_APP_ID, true);
        MainApplication.sWXAPI.registerApp(WeChatConfig.WX_APP_ID);
    }
}
