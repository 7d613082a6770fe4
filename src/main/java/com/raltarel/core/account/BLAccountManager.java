/*
 * Process-wide singleton that forwards account queries and login requests to the IAccountManager
 * given to setImpl; until one is set, getAccount returns null, isLogin returns false and login
 * does nothing.
 */
package com.raltarel.core.account;

import android.content.Context;

public class BLAccountManager {

    private static BLAccountManager instance;

    public static BLAccountManager getInstance() {
        if (instance == null) {
            synchronized (BLAccountManager.class) {
                // The second null check inside the lock stops two threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new BLAccountManager();
                }
            }
        }
        return instance;
    }

    private IAccountManager impl;

    private BLAccountManager() {
    }

    public Account getAccount() {
        return impl != null ? impl.getAccount() : null;
    }

    public boolean isLogin() {
        return impl != null ? impl.isLogin() : false;
    }

    public void login(Context context) {
        if (impl != null) {
            impl.login(context);
        }
    }

    public void setImpl(IAccountManager am) {
        this.impl = am;
    }

}
