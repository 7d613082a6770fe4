package com.elbebex.feed.core.model;

/** A reader's action in a channel's list (loadmore, up, down) with its value. */
public class FeedActionEvent {
    public String action;
    public String value;
    public String channelId;
}
