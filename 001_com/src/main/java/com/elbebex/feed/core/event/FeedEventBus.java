package com.elbebex.feed.core.event;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Fires the tracking addresses of feed items (show, in-view, click) with a GET on a worker thread. */
public class FeedEventBus {

    private static final FeedEventBus instance = new FeedEventBus();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static FeedEventBus getInstance() {
        return instance;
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
