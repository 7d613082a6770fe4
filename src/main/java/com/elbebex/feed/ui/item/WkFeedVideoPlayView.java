package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: a video, shown by its cover picture. */
public class WkFeedVideoPlayView extends WkFeedVideoItemView {

    public WkFeedVideoPlayView(Context context) {
        super(context);
    }
}
