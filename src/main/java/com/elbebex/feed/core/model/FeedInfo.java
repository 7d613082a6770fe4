package com.elbebex.feed.core.model;

/** What the server says about a channel besides its news. */
public class FeedInfo {
}
