/*
 * Connects the app's own implementations to the feed SDK and starts it. init runs in a fixed
 * order: it initialises AppContext, then installs the download, image, data and account
 * implementations. After that it loads the host app and the feed app by class name, giving both
 * the same identifiers, and starts the context. Only then does it set feed configuration and
 * register an item factory and a JavaScript bridge.
 */
package com.elbebex.mastersim.feed;

import android.app.Application;

import core.android.app.download.DownloadEvents;
import app.common.handler.AppContext;

import com.raltarel.core.account.BLAccountManager;
import com.raltarel.feed.FeedApp;
import com.raltarel.feed.ui.FeedExtJsBridge;
import com.raltarel.feed.ui.FeedItemFactory;
import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.model.UserModel;
import com.elbebex.mastersim.tools.Loge;

import javax.inject.Provider;

public class FeedSdk {

  public static void init(Application context, Provider<UserModel> userModel,
      Provider<Navigator> navigator, String dtu, String channel, String appId,
      String ccid, String pver) {
    Loge.d("init");

    // AppContext is initialised before any implementation is set on it.
    AppContext appContext = AppContext.getInstance();
    appContext.init(context, "appara");
    DownloadEvents.getInstance().setDownloadImpl(new BLDownloadImplSystem(context));
    appContext.setImageImpl(new BLImageImplGlide(context));
    appContext.setDataImpl(new BLDataImplWkSDk(context, dtu, channel, appId, ccid, pver));
    BLAccountManager.getInstance().setImpl(new BLAccountImplUserModel(userModel, navigator));

    // Both apps are loaded by class name and receive the same five identifiers that were passed to
    // init.
    appContext.loadApp(context, "com.raltarel.app.HostApp")
        .init(dtu, channel, appId, ccid, pver);
    appContext.loadApp(context, "com.raltarel.feed.FeedApp")
        .init(dtu, channel, appId, ccid, pver);

    appContext.start();
    // The FeedApp singleton is read only after loadApp and start, so the configuration is written
    // to the app that was just loaded.
    FeedApp.getSingleton().getConfig().setInt("preload", 3);
    FeedApp.getSingleton().getConfig().setBoolean("enable_comments", false);//评论开关
    FeedApp.getSingleton().getConfig().setBoolean("comments_show", true);//评论数开关
    FeedApp.getSingleton().getConfig().setBoolean(
        "enable_dislike", false);//不感兴趣
    FeedApp.getSingleton().getConfig().setBoolean(
        "enable_share", true);//分享设置
    FeedApp.getSingleton().getConfig().setBoolean("browser_pics", true);//浏览大图
    FeedApp.getSingleton().getConfig().setBoolean("enable_fav", false);//收藏开关
    FeedApp.getSingleton().getConfig().setBoolean("enable_history", false);//浏览历史开关

    // Adds FeedItemFactory to the content manager and registers the FeedExtJsBridge class with the
    // JS API manager.
    FeedApp.getSingleton().getContentManager().addFactory(new FeedItemFactory(context));
    FeedApp.getSingleton().getJsApiManager().register(FeedExtJsBridge.class);
  }

}
