package com.elbebex.feed.core.model;

/** An advert the feed pops up over the home: its id, title, address and picture. */
public class AdModel {

    private String id;
    private String title;
    private String url;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
