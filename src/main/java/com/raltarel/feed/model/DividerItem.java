/*
 * Another fixed-layout feed entry: its constructor sets its type and template codes.
 */
package com.raltarel.feed.model;

public class DividerItem extends FeedItem2 {
    public DividerItem() {
        setType(102);
        setTemplate(297);
    }
}
