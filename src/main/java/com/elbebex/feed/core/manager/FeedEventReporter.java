package com.elbebex.feed.core.manager;

import com.elbebex.feed.core.model.NewsBean;
import com.raltarel.core.analytics.BLData;

import java.util.HashMap;
import java.util.Map;

/** Reports of a reader's dislikes to the app's analytics. */
public class FeedEventReporter {

    /** The reader confirmed a dislike; selected is the JSON of the reasons (empty for none). */
    public static void reportDislike(String selected, NewsBean news, String channelId) {
        Map<String, String> params = params(news, channelId);
        params.put("reasons", selected);
        BLData.onEvent("feed_dislike", params);
    }

    public static void reportDislikeClick(NewsBean news, String channelId) {
        BLData.onEvent("feed_dislike_click", params(news, channelId));
    }

    private static Map<String, String> params(NewsBean news, String channelId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", news.getId());
        params.put("type", String.valueOf(news.getType()));
        params.put("channelId", channelId);
        return params;
    }
}
