package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: one picture. */
public class WkFeedOnePicView extends WkFeedItemBaseView {

    public WkFeedOnePicView(Context context) {
        super(context, 1);
    }
}
