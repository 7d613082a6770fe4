package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: three pictures. */
public class WkFeedThreePicView extends WkFeedItemBaseView {

    public WkFeedThreePicView(Context context) {
        super(context, 3);
    }
}
