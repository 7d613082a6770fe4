package com.elbebex.conn.sdk;

import app.common.handler.AppContext;
import com.raltarel.core.account.Account;
import com.raltarel.core.account.BLAccountManager;

/**
 * The SDK's entry to the app: its runtime context, the key-query server and the signed-in user.
 */
public class WkApplication {
    private static final WkServer server = new WkServer();
    private static final WkApplication instance = new WkApplication();

    public static WkApplication getInstance() {
        return instance;
    }

    public static AppContext getAppContext() {
        return AppContext.getInstance();
    }

    public static WkServer getServer() {
        return server;
    }

    /**
     * null while nobody is signed in.
     */
    public static Account getUserInfo() {
        return BLAccountManager.getInstance().getAccount();
    }
}
