package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: a video, newer style, shown by its cover picture. */
public class WkFeedVideoPlayNewView extends WkFeedVideoItemView {

    public WkFeedVideoPlayNewView(Context context) {
        super(context);
    }
}
