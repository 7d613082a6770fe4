package com.elbebex.feed.core.base;

import com.elbebex.feed.core.model.FeedInfo;
import com.elbebex.feed.core.model.NewsItem;

import java.util.List;

/**
 * What a FeedLoader tells its page. Request types: 0 first load, 1 newer news, 2 next page,
 * 4 reload.
 */
public interface NewsLoadListener {
    void onDeleteNews();

    void onNewsLoadStart(int reqType);

    void onNewsLoaded(int reqType, int count, List<NewsItem> data);

    void onDownloadStatusChanged(NewsItem newsItem);

    void onDislikeNews(NewsItem newsItem);

    void onTextsLoaded(List<String> texts);

    void onFeedInfoLoaded(FeedInfo info);

    void onFeedInfoChanged(FeedInfo info);
}
