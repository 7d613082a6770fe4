package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: three pictures, newer style. */
public class WkFeedThreePicNewView extends WkFeedItemBaseView {

    public WkFeedThreePicNewView(Context context) {
        super(context, 3);
    }
}
