/*
 * Feed row contract: bind and return a FeedItem2, and report child clicks.
 */
package com.raltarel.feed.ui.cells;

import android.view.View;

import com.raltarel.feed.model.FeedItem2;

public interface FeedCell {
    void bindItem(FeedItem2 item);

    FeedItem2 getItem();

    public interface OnCellClickListener {
        void onCellClick(View child, FeedCell parent);
    }
}
