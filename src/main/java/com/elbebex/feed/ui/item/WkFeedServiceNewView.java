package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: a service, newer style. */
public class WkFeedServiceNewView extends WkFeedItemBaseView {

    public WkFeedServiceNewView(Context context) {
        super(context, 1);
    }
}
