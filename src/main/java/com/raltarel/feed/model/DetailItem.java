package com.raltarel.feed.model;

/**
 * Header row of the video detail list (type and template 295): title, link, description, play
 * count and publish time of the video.
 */
public class DetailItem extends FeedItem2 {
    private String desc;
    private String playCount;

    public DetailItem() {
        setType(295);
        setTemplate(295);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDescription() {
        return desc;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getPlayCount() {
        return playCount;
    }

    public long getPublishTime() {
        return pubTime;
    }

    public void addImageUrl(String url) {
        addImage(url);
    }
}
