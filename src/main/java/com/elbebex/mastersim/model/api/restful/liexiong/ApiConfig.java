/*
 * Production and debug server base URLs, each ending in a slash.
 */
package com.elbebex.mastersim.model.api.restful.liexiong;

public class ApiConfig {

    public static final String LIE_XIONG_SERVER = "https://qy-open-n.billbear.cn/";
    public static final String LIE_XIONG_SERVER_DEBUG = "https://qy-open-dev.billbear.cn/";
}
