/*
 * Holds the WeChat app id that WXEntryActivity registers with the SDK.
 */
package com.elbebex.mastersim.wxapi;

public class WeChatConfig {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
}
