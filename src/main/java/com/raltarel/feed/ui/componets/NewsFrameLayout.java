/*
 * Plain FrameLayout base for feed cards such as PhotoRelateCard; setNews takes a FeedItem3 but
 * does nothing at this level.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.widget.FrameLayout;

import com.raltarel.feed.model.FeedItem3;

public class NewsFrameLayout extends FrameLayout {

    protected Context context;

    public NewsFrameLayout(Context context) {
        super(context);
    }

    public void setNews(FeedItem3 item) {

    }

}
