package com.elbebex.feed.ui.item;

import android.content.res.Resources;

import com.elbebex.feed.core.model.NewsItem;

/** A view that shows one news item (the feed's rows); imageWidth/imageHeight: the size pictures load at. */
public interface NewsItemView {

    int imageWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    int imageHeight = (int) (imageWidth / 1.8f);

    NewsItem getNewsData();

    /** Shows the item's app download state again. */
    void refreshDownloadStatus();
}
