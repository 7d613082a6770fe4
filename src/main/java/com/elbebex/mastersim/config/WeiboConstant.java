/*
 * Holds the fixed Weibo app key, redirect address and empty scope; the private constructor blocks
 * instances.
 */
package com.elbebex.mastersim.config;

public class WeiboConstant {
    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL = "http://www.sina.com";
    public static final String SCOPE = "";

    private WeiboConstant() {
    }
}
