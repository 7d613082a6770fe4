package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: an item that opens an app, with its picture. */
public class WkFeedDeeplinkView extends WkFeedItemBaseView {

    public WkFeedDeeplinkView(Context context) {
        super(context, 1);
    }
}
