package com.elbebex.feed.core.model;

import android.text.TextUtils;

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
    private String downloadUrl;
    private String redDotValue;
    private boolean showReported;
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

    public void setTitle(String title) {
        this.title = title;
    }

    /** A tab that downloads an app rather than listing news. */
    public boolean isDownloadable() {
        return !TextUtils.isEmpty(downloadUrl);
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /** The number the tab's red dot showed when the reader went to it. */
    public void setRedDotValue(String redDotValue) {
        this.redDotValue = redDotValue;
    }

    /** Whether the tab's being seen was reported. */
    public boolean isShowReported() {
        return showReported;
    }

    public void setShowReported(boolean showReported) {
        this.showReported = showReported;
    }
}
