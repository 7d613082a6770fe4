package com.elbebex.feed.core.model;

/** A red dot with a number on a tab, telling of news not seen yet. */
public class TabRedDot {

    private final String tabId;
    private final int value;
    private boolean reported;

    public TabRedDot(String tabId, int value) {
        this.tabId = tabId;
        this.value = value;
    }

    public String getTabId() {
        return tabId;
    }

    public int getValue() {
        return value;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }
}
