package com.elbebex.feed.core.manager;

import com.elbebex.feed.core.model.NewsBean;

/** What a row of a channel's list asks of the channel's loader. */
public interface WkFeedLoaderCallback {
    String getChannelId();

    void removeNews(NewsBean news);

    void onDislike(NewsBean news);
}
