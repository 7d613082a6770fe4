package com.elbebex.feed;

import com.raltarel.core.analytics.BLData;

import java.util.HashMap;
import java.util.Map;

/** Reports of the feed's tab bar to the app's analytics. */
public class FeedStats {

    public static void reportRedDotShow(String tabId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tabId", tabId);
        BLData.onEvent("feed_reddot_show", params);
    }

    public static void reportTabEvent(String type, String value, String tabId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("value", value);
        params.put("tabId", tabId);
        BLData.onEvent("feed_tab", params);
    }
}
