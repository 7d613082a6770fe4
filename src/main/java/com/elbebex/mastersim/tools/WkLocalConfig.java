package com.elbebex.mastersim.tools;

/**
 * Local (developer) configuration of this process: debug mode, overriding addresses of the event
 * SDK, a channel and other named values. Each value is a system property; unset means release behaviour: not debug,
 * the default addresses, no channel override.
 */
public class WkLocalConfig {

    public static final String KEY_DEBUG = "wk.local.debug";
    public static final String KEY_MDS_CONFIG_URL = "wk.local.mds.config.url";
    public static final String KEY_MDS_URL = "wk.local.mds.url";
    public static final String KEY_CHANNEL = "wk.local.channel";

    private static final WkLocalConfig INSTANCE = new WkLocalConfig();

    public static WkLocalConfig getInstance() {
        return INSTANCE;
    }

    public static boolean isDebug() {
        return Boolean.parseBoolean(System.getProperty(KEY_DEBUG, "false"));
    }

    public static String getMdsConfigUrl() {
        return System.getProperty(KEY_MDS_CONFIG_URL);
    }

    public static String getMdsUrl() {
        return System.getProperty(KEY_MDS_URL);
    }

    public static String getChannel() {
        return System.getProperty(KEY_CHANNEL);
    }

    /**
     * Any other local value by name (system property "wk.local." + key), null when unset.
     */
    public String getConfig(String key) {
        return System.getProperty("wk.local." + key);
    }

    public String getString(String key, String defaultValue) {
        return System.getProperty("wk.local." + key, defaultValue);
    }
}
