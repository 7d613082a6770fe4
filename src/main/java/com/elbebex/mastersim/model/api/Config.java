package com.elbebex.mastersim.model.api;

/**
 * Addresses of the app's business API. The host is a setting: the system property
 * "mastersim.api.url" (for example "http://127.0.0.1:8080/"), else the placeholder host below.
 * The LieXiong API takes "mastersim.liexiong.url" the same way.
 */
public class Config {

    public static final String KEY_API_URL = "mastersim.api.url";
    public static final String KEY_LIEXIONG_URL = "mastersim.liexiong.url";

    private static final String DEFAULT_API_URL = "https://api.mastersim.example/";

    private static String host() {
        String url = System.getProperty(KEY_API_URL, DEFAULT_API_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getEncryptUrl() {
        return host() + "api";
    }

    public static String getUrlConfig() {
        return host() + "config";
    }

    public static String getUrlMailbox() {
        return host() + "mailbox";
    }

    public static String getUrlUpdate() {
        return host() + "update";
    }

    public static String getUrlUploadAvatar() {
        return host() + "avatar";
    }

    /**
     * The LieXiong base URL from the setting, else the given one.
     */
    public static String getLieXiongUrl(String defaultUrl) {
        return System.getProperty(KEY_LIEXIONG_URL, defaultUrl);
    }
}
