/*
 * A list fragment that tags its feed view with bottom tab 2 before the base onViewCreated loads
 * the feed.
 */
package com.raltarel.feed.ui;

import android.os.Bundle;
import android.view.View;

public class VideoListFragment extends FeedListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        feedView.setBottomTabId(2);
        super.onViewCreated(view, savedInstanceState);
    }

}
