package com.elbebex.feed.core.report;

import com.elbebex.feed.core.model.NewsItem;
import com.raltarel.core.analytics.BLData;

import java.util.HashMap;
import java.util.Map;

/** Feed analytics: a report is a map with its event id under "funId" (else "eventId"). */
public class FeedReporter {

    private static final FeedReporter instance = new FeedReporter();

    public static FeedReporter getInstance() {
        return instance;
    }

    /** realtime is accepted for the callers; the analytics sink decides when it sends. */
    public void onEvent(Map<String, String> params, boolean realtime) {
        Map<String, String> map = new HashMap<String, String>(params);
        String eventId = map.remove("funId");
        if (eventId == null) {
            eventId = map.remove("eventId");
        }
        if (eventId != null) {
            BLData.onEvent(eventId, map);
        }
    }

    /** The Wi-Fi tip was shown before a video (source: lizard for lists, detail for detail pages). */
    public static void reportWifiTip(String source, NewsItem item) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("funId", "feed_video_wifi_tip");
        params.put("source", source);
        params.put("newsId", item != null ? item.getId() : "");
        instance.onEvent(params, false);
    }

    /** A video could not play: why (ext, JSON with the reason) and how far it had played (percent). */
    public static void reportPlayFailed(String source, String tag, NewsItem item, int percent, String ext) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("funId", "feed_video_play_failed");
        params.put("source", source);
        params.put("tag", tag);
        params.put("newsId", item.getId());
        params.put("percent", String.valueOf(percent));
        params.put("ext", ext);
        instance.onEvent(params, false);
    }
}
