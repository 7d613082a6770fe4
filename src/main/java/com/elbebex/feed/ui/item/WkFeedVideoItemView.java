package com.elbebex.feed.ui.item;

import android.content.Context;

/** A feed row of a video. */
public class WkFeedVideoItemView extends WkFeedMediaItemView {

    public WkFeedVideoItemView(Context context) {
        super(context);
    }
}
