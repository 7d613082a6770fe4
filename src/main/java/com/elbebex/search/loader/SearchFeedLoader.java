package com.elbebex.search.loader;

import com.elbebex.feed.core.manager.FeedLoader;

import java.util.Map;

/** Loads the results of a search (its query is in the load parameters) page by page: search/list. */
public class SearchFeedLoader extends FeedLoader {

    public SearchFeedLoader(String tabId, Map<String, String> loadParams) {
        super(tabId, loadParams);
    }

    @Override
    protected String getPath() {
        return "search/list";
    }
}
