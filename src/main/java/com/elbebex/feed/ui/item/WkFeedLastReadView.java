package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: where the reader stopped last time. */
public class WkFeedLastReadView extends WkFeedItemBaseView {

    public WkFeedLastReadView(Context context) {
        super(context, 0);
    }
}
