package com.elbebex.feed.core.model;

import java.util.List;

/** What a news item shows: title, landing url, pictures and the server's recommendation info. */
public class NewsContent {

    private String title;
    private String url;
    private List<String> imgs;
    private String recInfo;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setRecInfo(String recInfo) {
        this.recInfo = recInfo;
    }
}
