package com.elbebex.feed.favoriteNew;

/**
 * A favourite of the reader: its id ("&lt;type&gt;~&lt;news id&gt;"), title and address; template -1
 * and -2 mark the list's loading and load-more footer. cancelCollection: chosen for deletion.
 */
public class FavoriteItem {

    public boolean cancelCollection;

    private String id;
    private String title;
    private String url;
    private int template;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }
}
