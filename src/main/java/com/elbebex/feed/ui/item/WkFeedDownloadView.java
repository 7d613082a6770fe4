package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: an app to download, with its picture. */
public class WkFeedDownloadView extends WkFeedItemBaseView {

    public WkFeedDownloadView(Context context) {
        super(context, 1);
    }
}
