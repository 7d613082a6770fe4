package com.elbebex.feed.core.model;

/** A happening in the tab bar: type 1 the tabs were shown (param), 2 a tab was seen, 3 clicked, 4 swiped to (data). */
public class FeedEvent3 {
    public int type;
    public Object data;
    public Object param;
}
