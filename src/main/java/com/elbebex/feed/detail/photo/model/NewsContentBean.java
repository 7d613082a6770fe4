package com.elbebex.feed.detail.photo.model;

import com.elbebex.feed.core.Keepable;

import java.util.List;

/** The content of a related news item: title, landing url and pictures. */
public class NewsContentBean implements Keepable {

    private String title;

    private String url;

    private List<ImageBean> imgs;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public List<ImageBean> getImgs() {
        return imgs;
    }
}
