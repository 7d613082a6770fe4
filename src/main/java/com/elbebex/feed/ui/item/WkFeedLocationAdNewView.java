package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: a local advert with three pictures. */
public class WkFeedLocationAdNewView extends WkFeedItemBaseView {

    public WkFeedLocationAdNewView(Context context) {
        super(context, 3);
    }
}
