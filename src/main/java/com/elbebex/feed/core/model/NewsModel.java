package com.elbebex.feed.core.model;

/** A news item the feed pops up over the home: its id, title and address. */
public class NewsModel {

    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
