/*
 * Error page for an article with no content: it reuses DetailErrorView and swaps in a not-found
 * icon and an empty-content message.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;

import com.elbebex.mastersim.R;

/**
 * 文章无内容时显示的错误页
 */
public class NotFoundErrorView extends DetailErrorView {

    public NotFoundErrorView(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        // The parent setup runs first, then the icon and text are replaced.
        super.initViews(context);
        icon.setImageResource(R.drawable.araapp_feed_not_found_loading);
        errorText.setText(R.string.araapp_feed_content_empty);
    }
}
