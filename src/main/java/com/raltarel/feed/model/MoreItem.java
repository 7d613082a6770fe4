package com.raltarel.feed.model;

/**
 * The "show more" row (type and template 296) after the head slice of a paged detail list.
 */
public class MoreItem extends FeedItem2 {
    public MoreItem() {
        setType(296);
        setTemplate(296);
    }
}
