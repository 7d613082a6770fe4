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
 */
public class SdkInitial {

    public static void initSdk(MainApplication app, String channel) {
        // The feed's data implementation also configures the data SDK, with the feed's ids; the
        // app's own configuration (as StartPushService gives it) comes last and is the one that
        // stays.
        FeedSdk.init(app, app.userModel, app.navigator, "YOUR_APP_ID", "YOUR_AES_KEY", "YOUR_AES_IV", "YOUR_APP_SECRET", channel);
        // The feed's error and network-check reports (ArticleDetailView) go through StatsReporter.
        StatsReporter.init(app);
        WKConfig.init(app,
                "YOUR_APP_ID",
                "YOUR_APP_SECRET",
                "YOUR_AES_IV",
                "YOUR_AES_KEY",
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
