package com.elbebex.comment.bean;

/**
 * A related news item of an article: id, title and address; rank is its 1-based place in the
 * list shown, isShowReport whether its show was reported.
 */
public class RelateResultBean {

    public int rank;
    public boolean isShowReport;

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
