/*
 * Answers feed feature switches, server hosts, preload sizes, intervals and page settings through
 * static methods that hold no state of their own. Values come from CacheManager, from the config
 * of the FeedApp singleton, from the bundled feedsdk_config.dat read through AssetConfigCache, or,
 * for the dev option, from SharedPrefs. Nothing is cached here, so every call reads its sources
 * again, and a new CacheManager value applies from the next call on. Methods that read FeedApp
 * config need FeedApp.getSingleton() to return an instance with a config.
 */
package com.raltarel.feed;

import app.common.handler.AppContext;
import app.prefs.CacheManager;

import com.raltarel.core.android.AssetConfigCache;
import com.raltarel.core.android.SharedPrefs;

import org.json.JSONArray;

/**
 * Two lookup rules are used here. A gate ANDs the CacheManager value (default true) with the
 * FeedApp config value (default false). An override uses the CacheManager value whenever that key
 * is present, and otherwise falls back to FeedApp config.
 */
public class FeedSettings {

    /**
     * This is kept in the "feedsdk" SharedPrefs file, not in CacheManager.
     */
    public static boolean isDevOption() {
        // This reads the same file and key that setDevOption writes, and it is false until
        // something writes it.
        return SharedPrefs.getBoolean(AppContext.getContext(), "feedsdk", "dev_option", false);
    }

    public static boolean isDislikeEnabled() {
        // The feature is on only when FeedApp config enables it. A missing CacheManager key never
        // disables it, but a false CacheManager value does.
        return CacheManager.getInstance().getBoolean("enable_dislike", true) && FeedApp.getSingleton().getConfig().getBoolean("enable_dislike", false);
    }

    public static boolean isFavEnabled() {
        // The contains check is needed because a stored false must win over FeedApp config. The
        // getBoolean default alone could not tell "absent" from "false".
        if (CacheManager.getInstance().contains("enable_fav")) {
            return CacheManager.getInstance().getBoolean("enable_fav", false);
        }
        return FeedApp.getSingleton().getConfig().getBoolean("enable_fav", false);
    }

    /**
     * This is an override: if CacheManager holds false while FeedApp config holds true, the result
     * is false; it is true only if CacheManager has no key and FeedApp config holds true.
     */
    public static boolean isHistoryEnabled() {
        if (CacheManager.getInstance().contains("enable_history")) {
            return CacheManager.getInstance().getBoolean("enable_history", false);
        }
        return FeedApp.getSingleton().getConfig().getBoolean("enable_history", false);
    }

    /**
     * This is a gate: a missing FeedApp key gives false whatever CacheManager holds.
     */
    public static boolean isListViewEnabled() {
        return CacheManager.getInstance().getBoolean("listview_enable", true) && FeedApp.getSingleton().getConfig().getBoolean("listview_enable", false);
    }

    public static boolean isPauseEnabled() {
        // This is read only from the bundled feedsdk_config.dat, so CacheManager values do not
        // affect it.
        return AssetConfigCache.getConfig(AppContext.getContext(), "feedsdk_config.dat").getBoolean("enable_pause", false);
    }

    /**
     * For example, with no CacheManager key and FeedApp config true, the result is true; with
     * CacheManager false, it is false even when FeedApp config is true.
     */
    public static boolean isShareEnabled() {
        return CacheManager.getInstance().getBoolean("enable_share", true) && FeedApp.getSingleton().getConfig().getBoolean("enable_share", false);
    }

    /**
     * The article and video single-page switches use separate keys, so each can be gated on its
     * own.
     */
    public static boolean isSingleArticlePage() {
        return CacheManager.getInstance().getBoolean("single_article_page", true) && FeedApp.getSingleton().getConfig().getBoolean("single_article_page", false);
    }

    public static boolean isSingleVideoPage() {
        return CacheManager.getInstance().getBoolean("single_video_page", true) && FeedApp.getSingleton().getConfig().getBoolean("single_video_page", false);
    }

    /**
     * A stored false in CacheManager turns reporting off even when FeedApp config enables it.
     */
    public static boolean isUrlReportEnabled() {
        if (CacheManager.getInstance().contains("url_report")) {
            return CacheManager.getInstance().getBoolean("url_report", false);
        }
        return FeedApp.getSingleton().getConfig().getBoolean("url_report", false);
    }

    public static boolean isVideoAutoplay() {
        return CacheManager.getInstance().getBoolean("video_autoplay", true) && FeedApp.getSingleton().getConfig().getBoolean("video_autoplay", false);
    }

    /**
     * Same gate rule as the other switches: both sources must allow it, and FeedApp config must
     * hold true.
     */
    public static boolean isUploadInfoEnabled() {
        return CacheManager.getInstance().getBoolean("upload_info", true) && FeedApp.getSingleton().getConfig().getBoolean("upload_info", false);
    }

    /**
     * Both sources default to 1.
     */
    public static int getVideoNetworkTipMode() {
        // A present CacheManager key wins even when its value equals the default 1, so FeedApp
        // config is then never read.
        if (CacheManager.getInstance().contains("video_network_tip_mode")) {
            return CacheManager.getInstance().getInt("video_network_tip_mode", 1);
        }
        return FeedApp.getSingleton().getConfig().getInt("video_network_tip_mode", 1);
    }

    public static void setDebugMode(boolean debug) {
        // This writes to FeedApp config, which is where isDebugMode reads it. CacheManager is not
        // touched.
        FeedApp.getSingleton().getConfig().setBoolean("debug", debug);
    }

    /**
     * This writes the file and key that isDevOption reads and does not touch CacheManager or
     * FeedApp config.
     */
    public static void setDevOption(boolean devOption) {
        SharedPrefs.putBoolean(AppContext.getContext(), "feedsdk", "dev_option", devOption);
    }

    /**
     * If neither source has the key, the result is the empty string, not null.
     */
    public static String getArticleFragment() {
        if (CacheManager.getInstance().contains("article_fragment")) {
            return CacheManager.getInstance().getString("article_fragment", "");
        }
        return FeedApp.getSingleton().getConfig().getString("article_fragment", "");
    }

    /**
     * The result is 0 when neither source has the key.
     */
    public static int getArticlePageLayer() {
        if (CacheManager.getInstance().contains("article_page_layer")) {
            return CacheManager.getInstance().getInt("article_page_layer", 0);
        }
        return FeedApp.getSingleton().getConfig().getInt("article_page_layer", 0);
    }

    /**
     * The default 3600000 equals one hour in milliseconds.
     */
    public static long getCacheExpired() {
        // A stored value in either source replaces the whole default, and the number is in
        // milliseconds.
        if (CacheManager.getInstance().contains("cache_expired")) {
            return CacheManager.getInstance().getLong("cache_expired", 3600000L);
        }
        return FeedApp.getSingleton().getConfig().getLong("cache_expired", 3600000L);
    }

    public static String getConfigHost() {
        // FeedConfigStore appends file names directly to this value, so it must end with "/".
        return AssetConfigCache.getConfig(AppContext.getContext(), "feedsdk_config.dat").getString("confighost", "https://config.news.example/htdoc/config/");
    }

    public static String getDetailActivity() {
        if (CacheManager.getInstance().contains("detail_activity")) {
            return CacheManager.getInstance().getString("detail_activity", "");
        }
        return FeedApp.getSingleton().getConfig().getString("detail_activity", "");
    }

    /**
     * Java evaluates the argument before the call, so the bundled asset is consulted on every
     * call, even when CacheManager has feedapphost.
     */
    public static String getFeedAppHost() {
        return CacheManager.getInstance().getString("feedapphost", AssetConfigCache.getConfig(AppContext.getContext(), "feedsdk_config.dat").getString("feedapphost", "https://app.news.example"));
    }

    /**
     * This is read only from the bundled asset, so CacheManager cannot change it, and the empty
     * string means no URL is set.
     */
    public static String getFeedChannelUrl() {
        return AssetConfigCache.getConfig(AppContext.getContext(), "feedsdk_config.dat").getString("feedchannelurl", "");
    }

    /**
     * Same pattern as getFeedAppHost: CacheManager wins, then the bundled value, then the built-in
     * default.
     */
    public static String getFeedCmtHost() {
        return CacheManager.getInstance().getString("feedcmthost", AssetConfigCache.getConfig(AppContext.getContext(), "feedsdk_config.dat").getString("feedcmthost", "https://comment.news.example"));
    }

    public static String getDataHost() {
        return CacheManager.getInstance().getString("datahost", AssetConfigCache.getConfig(AppContext.getContext(), "feedsdk_config.dat").getString("datahost", "https://log.news.example"));
    }

    public static String getDataQueryHost() {
        // The result matches the other host getters, but the contains check means the bundled
        // asset is read only when CacheManager lacks the key.
        if (CacheManager.getInstance().contains("dataqueryhost")) {
            return CacheManager.getInstance().getString("dataqueryhost", "https://gateway.news.example/api/judge");
        }
        // Like the other hosts, this one can be overridden through CacheManager before the
        // bundled file is consulted.
        return AssetConfigCache.getConfig(AppContext.getContext(), "feedsdk_config.dat").getString("dataqueryhost", "https://gateway.news.example/api/judge");
    }

    public static String getFeedFileHost() {
        return CacheManager.getInstance().getString("feedfilehost", AssetConfigCache.getConfig(AppContext.getContext(), "feedsdk_config.dat").getString("feedfilehost", "https://file.news.example"));
    }

    public static String getFeedHost() {
        return CacheManager.getInstance().getString("feedhost", AssetConfigCache.getConfig(AppContext.getContext(), "feedsdk_config.dat").getString("feedhost", "https://cdn.news.example"));
    }

    /**
     * Returns null when neither source has the array. Entries that are not numbers become 0.
     */
    public static int[] getDtypeH5() {
        JSONArray array;
        // A key present in CacheManager wins even if its array is empty, giving a zero-length
        // result instead of FeedApp's array or null.
        if (CacheManager.getInstance().contains("dtype_h5")) {
            array = CacheManager.getInstance().getJsonArray("dtype_h5");
        } else {
            array = FeedApp.getSingleton().getConfig().getJSONArray("dtype_h5");
        }
        int[] results;
        if (array != null) {
            // The result array has exactly as many entries as the JSON array, so [3, "x", 7]
            // becomes {3, 0, 7}.
            results = new int[array.length()];
            for (int i = 0; i < array.length(); i++) {
                results[i] = array.optInt(i);
            }
            return results;
        }
        return null;
    }

    public static long getPreloadListVideoSize() {
        if (CacheManager.getInstance().contains("preload_listv")) {
            // The default 524288 is 512 × 1024.
            return CacheManager.getInstance().getLong("preload_listv", 524288L);
        }
        return FeedApp.getSingleton().getConfig().getLong("preload_listv", 524288L);
    }

    /**
     * The result is 0 when neither source has the key.
     */
    public static int getPreloadLevel() {
        if (CacheManager.getInstance().contains("preload")) {
            return CacheManager.getInstance().getInt("preload", 0);
        }
        return FeedApp.getSingleton().getConfig().getInt("preload", 0);
    }

    /**
     * This uses its own key with the same 512 × 1024 default as getPreloadListVideoSize, so list
     * and small videos can be sized apart.
     */
    public static long getPreloadSmallVideoSize() {
        if (CacheManager.getInstance().contains("preload_smallv")) {
            return CacheManager.getInstance().getLong("preload_smallv", 524288L);
        }
        return FeedApp.getSingleton().getConfig().getLong("preload_smallv", 524288L);
    }

    public static long getUploadAppInterval() {
        if (CacheManager.getInstance().contains("upload_app_interval")) {
            // The default 604800000 equals seven days in milliseconds.
            return CacheManager.getInstance().getLong("upload_app_interval", 604800000);
        }
        return FeedApp.getSingleton().getConfig().getLong("upload_app_interval", 604800000);
    }

    /**
     * This mirrors getArticlePageLayer with its own key, and the result is 0 when neither source
     * has it.
     */
    public static int getVideoPageLayer() {
        if (CacheManager.getInstance().contains("video_page_layer")) {
            return CacheManager.getInstance().getInt("video_page_layer", 0);
        }
        return FeedApp.getSingleton().getConfig().getInt("video_page_layer", 0);
    }

    /**
     * This is an override, not a gate, and both sources default to true.
     */
    public static boolean isAutoInstall() {
        if (CacheManager.getInstance().contains("auto_install")) {
            return CacheManager.getInstance().getBoolean("auto_install", true);
        }
        return FeedApp.getSingleton().getConfig().getBoolean("auto_install", true);
    }

    /**
     * A gate: CacheManager may only turn it off, and FeedApp config must hold true to enable it.
     */
    public static boolean isBrowserPicsEnabled() {
        return CacheManager.getInstance().getBoolean("browser_pics", true) && FeedApp.getSingleton().getConfig().getBoolean("browser_pics", false);
    }

    public static boolean isCommentsEnabled() {
        return CacheManager.getInstance().getBoolean("enable_comments", true) && FeedApp.getSingleton().getConfig().getBoolean("enable_comments", false);
    }

    public static boolean isReplyEnabled() {
        return CacheManager.getInstance().getBoolean("enable_reply", true) && FeedApp.getSingleton().getConfig().getBoolean("enable_reply", false);
    }

    /**
     * This key is separate from enable_comments, and each goes through its own gate, so the two
     * can disagree.
     */
    public static boolean isCommentsShown() {
        return CacheManager.getInstance().getBoolean("comments_show", true) && FeedApp.getSingleton().getConfig().getBoolean("comments_show", false);
    }

    /**
     * This is read only from the bundled asset, so neither CacheManager nor FeedApp config affects
     * it.
     */
    public static boolean isDebugChannels() {
        return AssetConfigCache.getConfig(AppContext.getContext(), "feedsdk_config.dat").getBoolean("debug_channels", false);
    }

    /**
     * Only FeedApp config is read, the same place setDebugMode writes, so a "debug" key in
     * CacheManager has no effect here.
     */
    public static boolean isDebugMode() {
        return FeedApp.getSingleton().getConfig().getBoolean("debug", false);
    }
}
