package com.elbebex.feed.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import app.common.handler.AppContext;
import com.raltarel.core.account.BLAccountManager;
import com.raltarel.core.service.MsgService;

/**
 * Settings of the older feed and its browser. Style mode 1 is the feed's light top-bar style;
 * messages a page sends go to the app's message service, which runs in the main process; the
 * server address is a setting.
 */
public class FeedConfig {

    static boolean styleEnabled = false;
    static int styleMode = 0;
    static int titleBarStyle = 0;
    static int nightMode = 0;

    public static boolean isStyleEnabled() {
        return styleEnabled;
    }

    public static int getStyleMode() {
        return styleMode;
    }

    /** 1: the night colours. */
    public static int getNightMode() {
        return nightMode;
    }

    /** 1: pages title the framework's top bar; else they put the feed's TitleBar in it. */
    public static int getTitleBarStyle() {
        return titleBarStyle;
    }

    public static String getMainProcessComponent() {
        return MsgService.class.getName();
    }

    public static String getSubProcessComponent() {
        return MsgService.class.getName();
    }

    /** The older feed's server: the setting "feed_host" of the preferences "wkfeed" (none by default). */
    public static String getFeedHost() {
        return AppContext.getContext().getSharedPreferences("wkfeed", Context.MODE_PRIVATE).getString("feed_host", "");
    }

    /** Opens the app's sign-in (the arguments name where it was asked from). */
    public static void startLogin(Context context, Bundle args) {
        BLAccountManager.getInstance().login(context);
    }

    /** The tab bar offers the channel editor: the setting "channel_edit" of "wkfeed" (off by default). */
    public static boolean isChannelEditEnabled() {
        return AppContext.getContext().getSharedPreferences("wkfeed", Context.MODE_PRIVATE).getBoolean("channel_edit", false);
    }

    /** Detail pages close on a swipe: the setting "swipe_back" of "wkfeed" (off by default). */
    public static boolean isSwipeBackEnabled() {
        return AppContext.getContext().getSharedPreferences("wkfeed", Context.MODE_PRIVATE).getBoolean("swipe_back", false);
    }

    /** Whether one of the app's screens is in front. */
    public static boolean isForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    /** The component that hands feed messages to the bus of the main process (the app's message service). */
    public static String getReceiverForMainProcess() {
        return MsgService.class.getName();
    }

    public static String getReceiverForSubProcess() {
        return MsgService.class.getName();
    }
}
