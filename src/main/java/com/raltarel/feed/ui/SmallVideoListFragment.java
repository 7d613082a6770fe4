/*
 * A list fragment that tags its feed view with bottom tab 6 and replaces the full refresh with a
 * single channel: id "50000", tab 6, type 2.
 */
package com.raltarel.feed.ui;

import android.os.Bundle;
import android.view.View;

import com.raltarel.feed.model.ChannelTab;

public class SmallVideoListFragment extends FeedListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must be set before super.onViewCreated, which calls loadFeed.
        feedView.setBottomTabId(6);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void loadFeed() {
        feedView.setActivity(getActivity());
        ChannelTab tab = new ChannelTab();
        tab.setTabId(6);
        tab.setId("50000");
        tab.setType(2);
        feedView.showSingleChannel(tab);
    }

}
