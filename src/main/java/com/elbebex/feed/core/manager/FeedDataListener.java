package com.elbebex.feed.core.manager;

import com.elbebex.feed.core.model.AdModel;
import com.elbebex.feed.core.model.CategoryModel;
import com.elbebex.feed.core.model.NewsModel;

/** What FeedDataManager loaded: the channels, a news item and an advert to pop up. */
public interface FeedDataListener {
    void onCategoryLoaded(CategoryModel model);

    void onNewsLoaded(NewsModel model);

    void onAdLoaded(AdModel model);
}
