package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: a local advert with its picture. */
public class WkFeedLocationAdView extends WkFeedItemBaseView {

    public WkFeedLocationAdView(Context context) {
        super(context, 1);
    }
}
