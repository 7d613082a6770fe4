package com.elbebex.feed.core;

import android.content.Context;

import com.elbebex.feed.core.model.UserInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.raltarel.core.account.Account;
import com.raltarel.core.account.BLAccountManager;

/** The reader of the older feed, from the app's account manager. */
public class FeedChannelHelper {

    public static boolean isLoggedIn() {
        return BLAccountManager.getInstance().isLogin();
    }

    /** Empty fields when nobody is signed in. */
    public static UserInfo getUserInfo() {
        UserInfo info = new UserInfo();
        Account account = BLAccountManager.getInstance().getAccount();
        if (account != null) {
            info.uhid = account.getUhid();
            info.nickName = account.getNickName();
            info.headImg = account.getAvatar();
        }
        return info;
    }

    /** The channel the app was shipped through (empty when the package names none). */
    public static String getAppChannel(Context context) {
        String channel = WalleChannelReader.getChannel(context);
        return channel != null ? channel : "";
    }
}
