/*
 * BLAccountManager delegates account lookup, login state and login to this contract.
 */
package com.raltarel.core.account;

import android.content.Context;

public interface IAccountManager {
    Account getAccount();
    boolean isLogin();
    void login(Context context);
}
