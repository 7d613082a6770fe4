package com.elbebex.feed.core.model;

/** A report about a news item of a channel: eventType 2 is "read". */
public class NewsEventModel {
    public String channelId;
    public NewsBean news;
    public int eventType;
}
