package com.elbebex.feed.detail.model;

/** The head of a video detail page: title, subtitle, description, when it was published (ms, as text). */
public class VideoDetailHeader {

    public String title;
    public String subtitle;
    public String description;
    public String publishTime;
    public String videoUrl;
    /** Time and description are shown. */
    public boolean expanded;

    /** There is more to show (time or description) behind the arrow. */
    public boolean isExpandable() {
        return description != null && description.length() > 0
                || publishTime != null && publishTime.length() > 0;
    }
}
