package com.elbebex.mastersim.view.feedback;

/**
 * Immutable: both flags are fixed at construction, so every change in loading state needs a new
 * instance.
 */
public class FeedbackListViewState {

    /**
     * The animation triggerd as the swiperefreshlayout is refreshing
     */
    private final boolean refreshing;
    /**
     * The animation triggered as a footer for loading more
     */
    private final boolean moreLoading;


    FeedbackListViewState(boolean refreshing, boolean moreLoading) {
        this.refreshing = refreshing;
        this.moreLoading = moreLoading;
    }

    public boolean isMoreLoading() {
        return moreLoading;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

}
