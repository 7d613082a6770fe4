package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: text only. */
public class WkFeedNoPicView extends WkFeedItemBaseView {

    public WkFeedNoPicView(Context context) {
        super(context, 0);
    }
}
