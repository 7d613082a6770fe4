package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: a service with its picture. */
public class WkFeedServiceView extends WkFeedItemBaseView {

    public WkFeedServiceView(Context context) {
        super(context, 1);
    }
}
