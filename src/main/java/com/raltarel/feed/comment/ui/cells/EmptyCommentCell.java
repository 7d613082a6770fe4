/*
 * Shows a single centered message in a fixed 175dp-high area for a comment list with no entries.
 * The message is chosen once, at construction, from FeedSettings: a hint text when comments are
 * enabled, a plain empty text otherwise.
 */
package com.raltarel.feed.comment.ui.cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedSettings;
import com.elbebex.mastersim.R;

public class EmptyCommentCell extends CommentBaseCell {

    public EmptyCommentCell(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        FrameLayout frameLayout = new FrameLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(175));
        addView(frameLayout, lp);

        TextView emptyView = new TextView(context);
        emptyView.setText(R.string.araapp_feed_empty_comment_hint);
        // The setting is read only during init, so changing it later does not update a cell that
        // already exists.
        if (!FeedSettings.isCommentsEnabled()) {
            emptyView.setText(R.string.araapp_feed_empty_comment);
        }
        emptyView.setTextColor(getResources().getColor(R.color.araapp_feed_comment_gray));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLayoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(emptyView, contentLayoutParams);
    }
}
