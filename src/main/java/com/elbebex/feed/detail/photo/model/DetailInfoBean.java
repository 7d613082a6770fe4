package com.elbebex.feed.detail.photo.model;

import com.elbebex.feed.core.Keepable;

/** The article of a photo detail: its title and whether it is original work (1). */
public class DetailInfoBean implements Keepable {

    private String title;

    private int original;

    public String getTitle() {
        return title;
    }

    public int getOriginal() {
        return original;
    }
}
