/*
 * Feed entry whose type and template codes are fixed at construction.
 */
package com.raltarel.feed.model;

public class CardItem extends FeedItem2 {
    public CardItem() {
        setType(103);
        setTemplate(296);
    }
}
