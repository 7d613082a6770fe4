package com.elbebex.feed.core.model;

import java.util.List;

/** A happening in a channel's list: type 0 the list settled, 1 news arrived (items). */
public class FeedEvent {
    public int type;
    public String channelId;
    public List<NewsItem> items;
}
