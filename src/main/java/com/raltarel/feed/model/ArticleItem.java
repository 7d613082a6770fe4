package com.raltarel.feed.model;

import android.text.TextUtils;

/**
 * Adds nothing to FeedItem's state; both constructors pass straight through.
 */
public class ArticleItem extends FeedItem {

    public ArticleItem() {
    }

    public ArticleItem(String data) {
        super(data);
    }

    /**
     * Pages are cached and fetched by news id, so an item without one is loaded from its URL.
     */
    public boolean isDirectLoad() {
        return TextUtils.isEmpty(getId());
    }
}
