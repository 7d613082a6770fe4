/*
 * Builds a footer row whose RelativeLayout holds two children that occupy the same spot: a
 * full-width tip text and a horizontally centred row made of a loading hint and a spinner.
 * initView creates both with the tip hidden, so before any bind only the spinner row shows. On
 * each bind, updateItem reads the state of a CommentLoadingItem and shows exactly one of the two,
 * rewriting the tip's text and colour for the two tip states.
 */
package com.raltarel.feed.comment.ui.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.BLDensity;
import com.raltarel.feed.R;
import com.raltarel.feed.Utils;
import com.raltarel.feed.comment.model.CommentItem;
import com.raltarel.feed.comment.model.CommentLoadingItem;

/**
 * Footer cell that shows either a "loading" hint with a spinner or a one-line tip in the same
 * place.
 */
public class CommentLoadingCell extends CommentBaseCell {
    /**
     * Serves two messages; in this class its text and colour are set again by updateItem each time
     * it is made visible.
     */
    private TextView failedTipView;
    /**
     * Wraps its content in width and is centred horizontally, so the hint and spinner sit together
     * in the middle of the row.
     */
    private LinearLayout loadingLayout;

    public CommentLoadingCell(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        failedTipView = new TextView(context);
        // Hidden at first, so a cell that has not been bound yet shows the loading row.
        failedTipView.setVisibility(View.GONE);
        // Dropping the font padding lets CENTER gravity place the glyphs in the middle of the
        // fixed-height box rather than offset by the extra ascent and descent space.
        failedTipView.setIncludeFontPadding(false);
        // Pixel units are used because getDimensionPixelSize has already converted the dimension;
        // passing that number as SP would scale it a second time.
        failedTipView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_load_failed));
        failedTipView.setMaxLines(1);
        failedTipView.setEllipsize(TextUtils.TruncateAt.END);
        failedTipView.setTextColor(getResources().getColor(R.color.araapp_feed_load_failed_text));
        failedTipView.setText(R.string.araapp_feed_tip_load_more_failed);
        failedTipView.setGravity(Gravity.CENTER);
        failedTipView.setBackgroundResource(R.drawable.araapp_feed_load_failed_bg);
        // The tip and the loading row share one height dimension, so switching between them keeps
        // the cell height.
        RelativeLayout.LayoutParams ftParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_loading));
        addView(failedTipView, ftParams);

        loadingLayout = new LinearLayout(context);
        loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_loading));
        lParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(loadingLayout, lParams);
        TextView loadingHint = new TextView(context);
        loadingHint.setIncludeFontPadding(false);
        loadingHint.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_loading));
        loadingHint.setMaxLines(1);
        loadingHint.setEllipsize(TextUtils.TruncateAt.END);
        loadingHint.setText(R.string.araapp_feed_loading_comment_hint);
        loadingHint.setTextColor(getResources().getColor(R.color.araapp_feed_load_more_text));
        LinearLayout.LayoutParams hParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Centres the hint vertically within the loading-height row, so it lines up with the
        // spinner that uses the same gravity.
        hParams.gravity = Gravity.CENTER_VERTICAL;
        loadingLayout.addView(loadingHint, hParams);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout params built below are what apply to the spinner.
        ProgressBar pb = (ProgressBar) inflater.inflate(R.layout.araapp_feed_progressbar_r, null);
        LinearLayout.LayoutParams pbParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        pbParams.gravity = Gravity.CENTER_VERTICAL;
        // 6dp gap between the hint text and the spinner.
        pbParams.leftMargin = BLDensity.dp2px(6);
        loadingLayout.addView(pb, pbParams);
    }

    @Override
    public void updateItem(CommentItem item) {
        super.updateItem(item);
        // Items of any other type leave the views as they were.
        if (item instanceof CommentLoadingItem) {
            // State 1 shows the load-failed tip. State 4 shows the all-comments hint in grey. Any
            // other state shows the spinner row.
            switch (((CommentLoadingItem) item).getState()) {
                case 1:
                    // Both text and colour are written in each tip case, because a recycled cell
                    // may still carry the other state's message and colour.
                    failedTipView.setText(R.string.araapp_feed_load_more_failed);
                    failedTipView.setTextColor(getResources().getColor(R.color.araapp_feed_load_failed_text));
                    Utils.setViewVisibale(failedTipView, VISIBLE);
                    Utils.setViewVisibale(loadingLayout, GONE);
                    break;
                case 4:
                    failedTipView.setText(R.string.araapp_feed_all_comment_hint);
                    failedTipView.setTextColor(getResources().getColor(R.color.araapp_feed_comment_gray));
                    Utils.setViewVisibale(failedTipView, VISIBLE);
                    Utils.setViewVisibale(loadingLayout, GONE);
                    break;
                default:
                    // For example, a state of 0 or 2 lands here, hiding the tip and showing the
                    // spinner row again after an earlier tip state.
                    Utils.setViewVisibale(failedTipView, GONE);
                    Utils.setViewVisibale(loadingLayout, VISIBLE);
                    break;
            }
        }
    }
}
