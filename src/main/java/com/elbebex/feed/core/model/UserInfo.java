package com.elbebex.feed.core.model;

/** The signed-in reader as the feed shows it. */
public class UserInfo {
    public String uhid;
    public String nickName;
    public String headImg;
}
