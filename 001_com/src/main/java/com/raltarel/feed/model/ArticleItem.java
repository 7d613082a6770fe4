package com.raltarel.feed.model;

/**
 * Adds nothing to FeedItem; both constructors pass straight through.
 */
public class ArticleItem extends FeedItem {

    public ArticleItem() {
    }

    public ArticleItem(String data) {
        super(data);
    }
}
