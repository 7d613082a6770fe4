package com.raltarel.feed.model;

/**
 * Adds no fields of its own, so both constructors rely entirely on VideoItem2.
 */
public class SimpleItem extends VideoItem2 {

    public SimpleItem() {
    }

    public SimpleItem(String json) {
        super(json);
    }
}
