package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: one big picture. */
public class WkFeedBigPicView extends WkFeedItemBaseView {

    public WkFeedBigPicView(Context context) {
        super(context, 1);
    }
}
