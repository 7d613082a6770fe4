/*
 * Header cell for a reply thread. It reuses CommentCell's layout and binding, shows the full
 * comment text without a line cap, and hides the reply label and hot replies. It also adds a
 * report link and a thin divider below the content column.
 */
package com.raltarel.feed.comment.ui.cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.BLDensity;
import com.raltarel.feed.FeedConfig;
import com.raltarel.feed.R;
import com.raltarel.feed.Utils;
import com.raltarel.feed.comment.model.CommentItem;

/**
 * 子评论头部布局
 */
public class CommentReplyHeaderCell extends CommentCell {
    private TextView reportView;

    public CommentReplyHeaderCell(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // The inherited six-line cap is removed so the header shows the whole comment.
        mComment.setMaxLines(Integer.MAX_VALUE);
        mReplyView.setVisibility(View.GONE);

        RelativeLayout.LayoutParams dlParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        dlParams.addRule(RelativeLayout.CENTER_VERTICAL);
        dlParams.addRule(RelativeLayout.RIGHT_OF, mDot.getId());
        // The delete view moves from the right edge to just after the dot. The same params object
        // is then given to the report view, so both sit in that one slot.
        mDeleteView.setLayoutParams(dlParams);

        reportView = new TextView(context);
        reportView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChildListener != null) {
                    mChildListener.onCellChildClickListener(v, CommentReplyHeaderCell.this);
                }
            }
        });
        reportView.setId(R.id.feed_cmt_report);
        reportView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        reportView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        reportView.setText(R.string.araapp_feed_news_comment_report);
        reportView.setVisibility(View.GONE);
        mTimeAndReply.addView(reportView, dlParams);

        View dividerView = new View(context);
        dividerView.setBackgroundColor(getResources().getColor(R.color.araapp_feed_divider));
        // The divider is 0.7dp tall, placed below the content column across the full width.
        LayoutParams devParams = new LayoutParams(LayoutParams.MATCH_PARENT, BLDensity.dp2px(0.7f));
        devParams.addRule(RelativeLayout.BELOW, mContent.getId());
        addView(dividerView, devParams);
    }

    @Override
    public void updateItem(CommentItem item) {
        super.updateItem(item);
        // Hot replies are hidden for every item, overriding what the base updateItem set.
        Utils.setViewVisibale(mHotReply, GONE);

        // These rules replace the base delete logic: delete is hidden in both cases. The user's
        // own comment hides the dot and report; anyone else's shows them. With comments disabled,
        // none of this runs and the base state stays.
        if (FeedConfig.isCommentsEnable()) {
            if (mItem.isSelf()) {
                Utils.setViewVisibale(mDot, GONE);
                Utils.setViewVisibale(mDeleteView, GONE);
                Utils.setViewVisibale(reportView, GONE);
            } else {
                Utils.setViewVisibale(mDot, VISIBLE);
                Utils.setViewVisibale(mDeleteView, GONE);
                Utils.setViewVisibale(reportView, VISIBLE);
            }
        }
    }
}
