/*
 * Feed entry holding only an integer state, which callers set and read; it has no JSON parsing.
 */
package com.raltarel.feed.model;

public class LoadMoreItem extends FeedItem2 {
    private int state;

    public LoadMoreItem() {
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
