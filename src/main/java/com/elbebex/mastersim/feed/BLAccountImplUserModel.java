package com.elbebex.mastersim.feed;

import android.content.Context;

import com.elbebex.mastersim.Navigator;
import com.elbebex.mastersim.model.UserModel;
import com.raltarel.core.account.Account;
import com.raltarel.core.account.IAccountManager;

import javax.inject.Provider;

/**
 * The SDKs' account (BLAccountManager) is the app's user: signed in as the user model says, with
 * its uhid and avatar, and signing in through the app's login screen.
 */
public class BLAccountImplUserModel implements IAccountManager {
    private final Provider<UserModel> userModel;
    private final Provider<Navigator> navigator;

    public BLAccountImplUserModel(Provider<UserModel> userModel, Provider<Navigator> navigator) {
        this.userModel = userModel;
        this.navigator = navigator;
    }

    /**
     * null while nobody is signed in.
     */
    @Override
    public Account getAccount() {
        if (!isLogin()) {
            return null;
        }
        Account account = new Account();
        account.setUhid(userModel.get().getUHID());
        account.setAvatar(userModel.get().getAvatar());
        return account;
    }

    @Override
    public boolean isLogin() {
        return userModel.get().isLogin();
    }

    @Override
    public void login(Context context) {
        navigator.get().toLogin(context);
    }
}
