package com.elbebex.feed.core.manager;

import com.elbebex.feed.core.model.NewsEventModel;
import com.raltarel.core.analytics.BLData;

import java.util.HashMap;
import java.util.Map;

/** Sends reports about news items of a channel to the app's analytics. */
public class ReportManager {

    private static final ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }

    public void submit(NewsEventModel model) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", model.news.getId());
        params.put("channelId", model.channelId);
        params.put("eventType", String.valueOf(model.eventType));
        BLData.onEvent("feed_news_event", params);
    }
}
