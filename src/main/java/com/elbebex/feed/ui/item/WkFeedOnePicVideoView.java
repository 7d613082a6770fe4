package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: a video shown as one picture. */
public class WkFeedOnePicVideoView extends WkFeedItemBaseView {

    public WkFeedOnePicVideoView(Context context) {
        super(context, 1);
    }
}
