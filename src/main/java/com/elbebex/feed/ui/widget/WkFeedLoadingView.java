package com.elbebex.feed.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbebex.feed.R;

/**
 * The footer of a feed list: a spinner while a page loads; afterwards what the last load gave
 * (a count of news: tap for more; 0: no more; below 0: it failed, tap to retry).
 */
public class WkFeedLoadingView extends LinearLayout {

    private final ProgressBar progress;
    private final TextView text;

    public WkFeedLoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(0xff999999);
        addView(text);
    }

    public void startLoading() {
        progress.setVisibility(View.VISIBLE);
        text.setText(R.string.feed_list_loading);
    }

    public void showFailed(int reason) {
        progress.setVisibility(View.GONE);
        text.setText(reason < 0 ? R.string.feed_list_load_failed
                : reason == 0 ? R.string.feed_list_no_more : R.string.feed_list_load_more);
    }
}
