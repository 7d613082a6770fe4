package com.raltarel.feed.model;

/**
 * Adds no fields of its own, so both constructors rely entirely on BaseItem.
 */
public class SimpleItem extends BaseItem {

    public SimpleItem() {
    }

    public SimpleItem(String json) {
        super(json);
    }
}
