/*
 * Footer row for the feed list. It shows either a centered message or a "load more" text with a
 * spinner, stacked in one FrameLayout with one of them visible at a time. initViews builds both
 * once. bindItem stores the item and, for a LoadMoreItem, chooses which one to show from its
 * state. getItem returns whatever was last bound.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.LoadMoreItem;
import com.elbebex.mastersim.R;

public class LoadMoreView extends FrameLayout implements FeedCell {
    private TextView failedText;
    private LinearLayout loadMoreLayout;
    private FeedItem2 item;

    public LoadMoreView(Context context) {
        super(context);
        initViews(context);
    }

    protected void initViews(Context context) {
        failedText = new TextView(context);
        // Starts hidden, so before any bind the loading row is what shows.
        failedText.setVisibility(View.GONE);
        failedText.setIncludeFontPadding(false);
        failedText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_load_failed));
        failedText.setMaxLines(1);
        failedText.setEllipsize(TextUtils.TruncateAt.END);
        failedText.setTextColor(getResources().getColor(R.color.araapp_feed_load_failed_text));
        failedText.setText(R.string.araapp_feed_tip_load_more_failed);
        failedText.setGravity(Gravity.CENTER);
        failedText.setBackgroundResource(R.drawable.araapp_feed_load_failed_bg);
        // Both children use the araapp_feed_height_loading height, so switching between them does
        // not change the row's height.
        LayoutParams failedParams = new LayoutParams(LayoutParams.MATCH_PARENT, getResources()
                .getDimensionPixelSize(R.dimen.araapp_feed_height_loading));
        addView(failedText, failedParams);

        loadMoreLayout = new LinearLayout(context);
        loadMoreLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, getResources()
                .getDimensionPixelSize(R.dimen.araapp_feed_height_loading));
        // The loading row wraps its text and spinner and is centered horizontally.
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(loadMoreLayout, params);

        TextView textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_loading));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getResources().getColor(R.color.araapp_feed_load_more_text));
        textView.setText(R.string.araapp_araapp_feed_list_load_more);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_VERTICAL;
        loadMoreLayout.addView(textView, textParams);

        // Inflated with a null root, so the XML's own layout params are dropped and progressParams
        // below decide the size.
        ProgressBar progressBar = (ProgressBar) LayoutInflater.from(context).inflate(
                R.layout.araapp_feed_progressbar_r, null);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER_VERTICAL;
        progressParams.leftMargin = DisplayUtils2.dip2px(6f);
        loadMoreLayout.addView(progressBar, progressParams);
    }

    @Override
    public void bindItem(FeedItem2 data) {
        item = data;
        // An item that is not a LoadMoreItem is stored, but both views keep their previous
        // visibility.
        if (item instanceof LoadMoreItem) {
            int state = ((LoadMoreItem) item).getState();
            switch (state) {
                case 1:
                    // The text is set in each message state because one TextView serves both
                    // messages; otherwise state 1 after state 2 would still show the no-more text.
                    failedText.setText(R.string.araapp_feed_tip_load_more_failed);
                    FeedUtils.setVisibilityIfChanged(failedText, View.VISIBLE);
                    FeedUtils.setVisibilityIfChanged(loadMoreLayout, View.GONE);
                    break;
                case 2:
                    failedText.setText(R.string.araapp_feed_tip_load_more_no);
                    FeedUtils.setVisibilityIfChanged(failedText, View.VISIBLE);
                    FeedUtils.setVisibilityIfChanged(loadMoreLayout, View.GONE);
                    break;
                // State 3 and any unrecognized state both show the loading row.
                case 3:
                    FeedUtils.setVisibilityIfChanged(failedText, View.GONE);
                    FeedUtils.setVisibilityIfChanged(loadMoreLayout, View.VISIBLE);
                    break;
                default:
                    FeedUtils.setVisibilityIfChanged(failedText, View.GONE);
                    FeedUtils.setVisibilityIfChanged(loadMoreLayout, View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public FeedItem2 getItem() {
        // null until the first bindItem call.
        return item;
    }

    public void setChildListener(OnCellClickListener listener) {
    }
}
