package com.elbebex.feed.ui.item;

import android.content.Context;

/** Feed row: one picture beside a three-line title. */
public class WkFeedOnePicThreeLineView extends WkFeedItemBaseView {

    public WkFeedOnePicThreeLineView(Context context) {
        super(context, 1);
    }
}
