package com.elbebex.feed.core.model;

import java.util.List;

/**
 * A happening in a channel's list: type 0 the list settled, 1 news arrived (items, or newsList from
 * a detail page), 4/5 an item's app was downloaded/installed, 14/15 its download resumed/paused
 * (newsItem); eventType is the type under its older name.
 */
public class FeedEvent {
    public int type;
    public int eventType;
    public String channelId;
    public List<NewsItem> items;
    public List<NewsItem> newsList;
    public NewsItem newsItem;
}
