package com.elbebex.feed.core.model;

/** A tracking address a news item carries, to be fired on an action (e.g. its click). */
public class FeedModel {

    private String url;
    private boolean pageParams;

    public String getUrl() {
        return url;
    }

    /** The address wants the page number and index of the item added (wkpNo, wkpIndex). */
    public boolean needsPageParams() {
        return pageParams;
    }
}
