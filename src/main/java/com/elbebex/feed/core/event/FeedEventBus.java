package com.elbebex.feed.core.event;

import com.elbebex.feed.core.model.FeedActionEvent;
import com.elbebex.feed.core.model.FeedEvent;
import com.elbebex.feed.core.model.FeedEvent3;
import com.elbebex.feed.core.model.FeedItem;
import com.elbebex.feed.core.model.NewsItem;
import com.raltarel.core.analytics.BLData;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fires the tracking addresses of feed items (show, in-view, click) with a GET on a worker thread;
 * list events and reader actions go to the app's analytics.
 */
public class FeedEventBus {

    private static final FeedEventBus instance = new FeedEventBus();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static FeedEventBus getInstance() {
        return instance;
    }

    public void post(FeedEvent event) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(event.type));
        params.put("channelId", event.channelId);
        List<NewsItem> items = event.items != null ? event.items : event.newsList;
        params.put("count", String.valueOf(items != null ? items.size() : 0));
        BLData.onEvent("feed_list", params);
    }

    public void post(FeedEvent3 event) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(event.type));
        if (event.data instanceof FeedItem) {
            params.put("tabId", ((FeedItem) event.data).getId());
        }
        BLData.onEvent("feed_tabs", params);
    }

    public void onEvent(Object event) {
        if (event instanceof String) {
            onEvent((String) event);
        } else if (event instanceof FeedActionEvent) {
            FeedActionEvent action = (FeedActionEvent) event;
            Map<String, String> params = new HashMap<String, String>();
            params.put("action", action.action);
            params.put("value", action.value);
            params.put("channelId", action.channelId);
            BLData.onEvent("feed_action", params);
        }
    }

    /** Fires each tracking address of the list (none for a null list). */
    public void post(List<String> urls) {
        if (urls != null) {
            for (String url : urls) {
                onEvent(url);
            }
        }
    }

    public void onEvent(final String url) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.getResponseCode();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
