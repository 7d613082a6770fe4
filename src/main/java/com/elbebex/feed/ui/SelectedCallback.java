package com.elbebex.feed.ui;

/** Told when the reader taps a tab of the feed's tab bar. */
public interface SelectedCallback {
    void onSelected();
}
