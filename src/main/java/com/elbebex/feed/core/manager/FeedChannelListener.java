package com.elbebex.feed.core.manager;

import com.elbebex.feed.core.model.FeedItem;

/** What the tab bar tells its host: a tab was chosen, the bar scrolled. */
public interface FeedChannelListener {
    void onTabSelected(int position, FeedItem item);

    void onScrollChanged(int dx, int dy);
}
