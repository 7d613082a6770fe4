package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: pictures without a title. */
public class WkFeedNoTitleView extends WkFeedItemBaseView {

    public WkFeedNoTitleView(Context context) {
        super(context, 3);
    }
}
