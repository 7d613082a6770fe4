/*
 * Shows the last row of a feed list as either a loading row (text plus spinner) or a one-line
 * message row, depending on the state of a LoadingItem. Both rows are built once at construction
 * and stacked in the same frame. After that, updateItem only swaps the message text and flips
 * which row is visible, so the same cell can be rebound to a new item without rebuilding any
 * views.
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

import com.raltarel.core.android.BLDensity;
import com.raltarel.feed.R;
import com.raltarel.feed.Utils;
import com.raltarel.feed.model.FeedItem;
import com.raltarel.feed.model.LoadingItem;

/**
 * 底部加载更多布局
 */
public class LoadingCell extends FrameLayout implements ICell {

    /**
     * Message row used for both the failed state and the no-more state. Its text is replaced on
     * every bind that selects one of those states.
     */
    private TextView loadFailedView;

    /**
     * Horizontal group holding the loading text and the spinner. It is visible from construction,
     * so the loading row shows until updateItem picks another state.
     */
    private LinearLayout loadMoreContainer;
    /**
     * Item from the last updateItem call, returned by getItem. It is null until the first bind and
     * is stored even when the item is not a LoadingItem.
     */
    private FeedItem item;

    public LoadingCell(Context context) {
        super(context);
        // Builds the children during construction, so updateItem can rely on both row fields being
        // non-null.
        this.initView(context);
    }

    @Override
    public void setChildListener(ICellChild listener) {

    }

    @Override
    public FeedItem getItem() {
        return this.item;
    }

    protected void initView(Context context) {
        // 加载失败/无更多新闻
        loadFailedView = new TextView(context);
        loadFailedView.setVisibility(GONE);
        loadFailedView.setIncludeFontPadding(false);
        loadFailedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_load_failed));
        loadFailedView.setMaxLines(1);
        loadFailedView.setEllipsize(TextUtils.TruncateAt.END);
        loadFailedView.setTextColor(getResources().getColor(R.color.araapp_feed_load_failed_text));
        loadFailedView.setText(R.string.araapp_feed_tip_load_more_failed);
        loadFailedView.setGravity(Gravity.CENTER);
        loadFailedView.setBackgroundResource(R.drawable.araapp_feed_load_failed_bg);
        // Both rows use the same height dimension, so switching between states does not change the
        // cell's height.
        LayoutParams lparam = new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_loading));
        addView(loadFailedView, lparam);

        // 正在加载更多新闻
        loadMoreContainer = new LinearLayout(context);
        loadMoreContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams loadingParams = new LayoutParams(LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_loading));
        // The group is wrap-content wide, so this gravity centres text and spinner together as one
        // block.
        loadingParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(loadMoreContainer, loadingParams);

        TextView textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_loading));
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getResources().getColor(R.color.araapp_feed_load_more_text));
        textView.setText(R.string.araapp_araapp_feed_list_load_more);
        LinearLayout.LayoutParams txtParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        txtParams.gravity = Gravity.CENTER_VERTICAL;
        loadMoreContainer.addView(textView, txtParams);

        // Inflated with a null parent, so any layout attributes on the XML root are ignored and
        // progressParams below decide its size and position.
        ProgressBar progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.araapp_feed_progressbar_r, null);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressParams.gravity = Gravity.CENTER_VERTICAL;
        // Leaves a 6dp gap between the text and the spinner, converted to pixels for the current
        // density.
        progressParams.leftMargin = BLDensity.dp2px(6.0f);
        loadMoreContainer.addView(progressBar, progressParams);
    }

    @Override
    public void updateItem(FeedItem item) {
        this.item = item;
        // Items of any other type are stored but leave both rows as they were.
        if (item instanceof LoadingItem) {
            LoadingItem loadingItem = (LoadingItem) item;
            int loadingState = loadingItem.getState();
            // State 1 shows the failure text and state 2 the no-more text. Any other value, such
            // as 0, shows the loading row. The text is set again in each branch because the same
            // view may still hold the other message from an earlier bind.
            if (loadingState == 1) {
                loadFailedView.setText(R.string.araapp_feed_tip_load_more_failed);
                Utils.setViewVisibale(loadFailedView, View.VISIBLE);
                Utils.setViewVisibale(loadMoreContainer, View.GONE);
            } else if (loadingState == 2) {
                loadFailedView.setText(R.string.araapp_feed_tip_load_more_no);
                Utils.setViewVisibale(loadFailedView, View.VISIBLE);
                Utils.setViewVisibale(loadMoreContainer, View.GONE);
            } else {
                Utils.setViewVisibale(loadFailedView, View.GONE);
                Utils.setViewVisibale(loadMoreContainer, View.VISIBLE);

            }
        }
    }
}
