package com.elbebex.feed.core.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A tab (channel) of the older feed: a list of news loaded by tab id and load parameters (a search
 * tab carries its query there), or a web page by url, or inline content.
 */
public class FeedItem {

    private String id;
    private String tabId;
    private String title;
    private String name;
    private String url;
    private String content;
    private String source;
    private boolean webPage;
    private boolean inlinePage;
    private boolean logClick;
    private final Map<String, String> loadParams = new HashMap<String, String>();

    public String getId() {
        return id;
    }

    public String getTabId() {
        return tabId;
    }

    /** The channel the tab loads; it is its id too. */
    public void setChannelId(String channelId) {
        this.id = channelId;
        this.tabId = channelId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name != null ? name : title;
    }

    /** A search tab: the query goes into the load parameters and names the tab. */
    public void setQuery(String query) {
        loadParams.put("q", query);
        this.name = query;
    }

    public Map<String, String> getLoadParams() {
        return loadParams;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public boolean isWebPage() {
        return webPage;
    }

    public boolean isInlinePage() {
        return inlinePage;
    }

    public boolean shouldLogClick() {
        return logClick;
    }
}
