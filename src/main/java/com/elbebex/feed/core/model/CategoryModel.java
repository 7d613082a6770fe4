package com.elbebex.feed.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed's channels as tabs, from the server's channel answer (kept as JSON to cache it);
 * local while they are the saved or built-in ones.
 */
public class CategoryModel {

    private List<FeedItem> items = new ArrayList<FeedItem>();
    private String json;
    private boolean local;
    private boolean reported;

    public List<FeedItem> getItems() {
        return items;
    }

    /** The tabs (the same list as getItems). */
    public List<FeedItem> getTabList() {
        return items;
    }

    void setItems(List<FeedItem> items) {
        this.items = items;
    }

    public String getJson() {
        return json;
    }

    void setJson(String json) {
        this.json = json;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isLocal() {
        return local;
    }

    /** Whether showing these tabs was reported; local tabs are not reported. */
    public boolean isReported() {
        return reported || local;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }
}
