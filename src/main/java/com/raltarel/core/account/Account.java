/*
 * Holds a user's nickname, open id, uhid and avatar as plain settable fields, and derives a single
 * user id from them.
 */
package com.raltarel.core.account;

import android.text.TextUtils;

public class Account {

    protected String mNickName;
    protected String mOpenId;
    protected String mUhid;
    protected String mAvatar;

    public String getAvatar() {
        return mAvatar;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public String getUhid() {
        return mUhid;
    }

    /**
     * Returns the uhid when it is non-null and non-empty, otherwise the open id, which may itself
     * be null.
     */
    public String getUserId() {
        if (!TextUtils.isEmpty(mUhid)) {
            return mUhid;
        }
        return mOpenId;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public void setUhid(String uhid) {
        mUhid = uhid;
    }

}
