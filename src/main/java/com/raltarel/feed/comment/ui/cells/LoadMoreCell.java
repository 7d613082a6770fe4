/*
 * Footer cell for a comment list that shows either a loading row (hint text plus spinner) or one
 * full-width message. init stacks both in the same RelativeLayout with the message hidden.
 * bindItem then picks which one is visible from the level of a CommentWithLevel item: level 1
 * shows a load-failed message, level 4 shows an all-comments hint, and any other level shows the
 * loading row again.
 */
package com.raltarel.feed.comment.ui.cells;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.feed.FeedUtils;
import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.comment.model.CommentWithLevel;
import com.elbebex.mastersim.R;

public class LoadMoreCell extends CommentBaseCell {

    private TextView failedView;
    private LinearLayout loadingLayout;

    public LoadMoreCell(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        //加载失败的背景
        failedView = new TextView(context);
        failedView.setVisibility(GONE);
        failedView.setIncludeFontPadding(false);
        // The size comes from a dimension already converted to pixels, so COMPLEX_UNIT_PX keeps it
        // from being scaled a second time.
        failedView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_load_failed));
        failedView.setMaxLines(1);
        failedView.setEllipsize(TextUtils.TruncateAt.END);
        failedView.setTextColor(getResources().getColor(R.color.araapp_feed_load_failed_text));
        failedView.setText(R.string.araapp_feed_tip_load_more_failed);
        failedView.setGravity(Gravity.CENTER);
        failedView.setBackgroundResource(R.drawable.araapp_feed_load_failed_bg);

        // Uses the same height dimension as the loading row, so switching between the two does not
        // change the cell's height.
        LayoutParams failedViewLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_loading)
        );
        addView(failedView, failedViewLayoutParams);

        //加载中...
        loadingLayout = new LinearLayout(context);
        loadingLayout.setOrientation(LinearLayout.HORIZONTAL);

        LayoutParams loadingLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_loading)
        );
        // Centered only horizontally. Vertically, the row fills the fixed loading height, and its
        // children center themselves through their own CENTER_VERTICAL gravity.
        loadingLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(loadingLayout, loadingLayoutParams);

        TextView loadingMoreHint = new TextView(context);
        loadingMoreHint.setIncludeFontPadding(false);
        loadingMoreHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_loading));
        loadingMoreHint.setMaxLines(1);
        loadingMoreHint.setEllipsize(TextUtils.TruncateAt.END);
        loadingMoreHint.setText(R.string.araapp_feed_loading_comment_hint);
        loadingMoreHint.setTextColor(getResources().getColor(R.color.araapp_feed_load_more_text));
        LinearLayout.LayoutParams loadingMoreHintLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        loadingMoreHintLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        loadingLayout.addView(loadingMoreHint, loadingMoreHintLayoutParams);

        // Inflated with no parent, so any root layout params in the XML are dropped and replaced
        // by the params below.
        ProgressBar progress = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.araapp_feed_progressbar_r, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = DisplayUtils2.dip2px(6);
        loadingLayout.addView(progress, layoutParams);
    }

    @Override
    public void bindItem(Comment item) {
        super.bindItem(item);

        // For an item that is not a CommentWithLevel nothing changes. The views keep the state
        // from the last bind, or from init, where the loading row is shown.
        if(item instanceof CommentWithLevel) {
            int level = ((CommentWithLevel) item).getLevel();
            // Example: a bind with level 1 sets the failed text and color and hides the spinner
            // row. A later bind with level 2 falls to default and shows the loading row again.
            switch (level) {
                case 1:
                    failedView.setText(R.string.araapp_feed_load_more_failed);
                    failedView.setTextColor(getResources().getColor(R.color.araapp_feed_load_failed_text));
                    FeedUtils.setVisibilityIfChanged(failedView, VISIBLE);
                    FeedUtils.setVisibilityIfChanged(loadingLayout, GONE);
                    break;
                case 4:
                    failedView.setText(R.string.araapp_feed_all_comment_hint);
                    // The level-1 branch sets its own text color, so this gray does not carry
                    // over to a load-failed bind.
                    failedView.setTextColor(getResources().getColor(R.color.araapp_feed_comment_gray));
                    FeedUtils.setVisibilityIfChanged(failedView, VISIBLE);
                    FeedUtils.setVisibilityIfChanged(loadingLayout, GONE);
                    break;
                default:
                    FeedUtils.setVisibilityIfChanged(failedView, GONE);
                    FeedUtils.setVisibilityIfChanged(loadingLayout, VISIBLE);
            }
        }
    }

}
