/*
 * Restyles the standard comment item cell for a report screen: content is shown in full, the reply
 * button is removed, a report link is added to the footer and a thin divider runs under the
 * content. After the parent's bind, bindItem hides the hot replies. When comments are enabled, it
 * shows the dot and report link only for items whose isSelf() is false. Taps on the report link go
 * to the inherited childListener, with this cell passed as the host.
 */
package com.raltarel.feed.comment.ui.cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedSettings;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.comment.model.Comment;
import com.elbebex.mastersim.R;

public class CommentReportCell extends CommentItemCell {

    private TextView reportView;

    public CommentReportCell(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        //修改样式，文字全部显示，去掉回复按钮

        contentView.setMaxLines(Integer.MAX_VALUE);
        replyView.setVisibility(GONE);

        // One params object is shared by deleteView and reportView, so both sit vertically
        // centered to the right of dotView. Both bind branches set deleteView to GONE, which
        // leaves that slot to the report link.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, dotView.getId());
        deleteView.setLayoutParams(layoutParams);

        //举报
        reportView = new TextView(context);
        reportView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When childListener is unset, the tap is ignored.
                if(childListener != null) {
                    childListener.onCellClick(view, CommentReportCell.this);
                }
            }
        });
        // A fixed id lets the listener identify the tapped view it receives.
        reportView.setId(R.id.feed_cmt_report);
        reportView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        reportView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        reportView.setText(R.string.araapp_feed_news_comment_report);
        // Stays hidden until bindItem decides whether this comment may be reported.
        reportView.setVisibility(GONE);
        footerLayout.addView(reportView, layoutParams);

        //分隔线
        View divideLine = new View(context);
        divideLine.setBackgroundColor(getResources().getColor(R.color.araapp_feed_divider));
        LayoutParams dlParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(0.7f));
        // Placed below contentLayout by its id, so the parent init must already have given
        // contentLayout an id.
        dlParams.addRule(RelativeLayout.BELOW, contentLayout.getId());
        addView(divideLine, dlParams);

    }

    @Override
    public void bindItem(Comment item) {
        super.bindItem(item);

        FeedUtils.setVisibilityIfChanged(hotReplyLayout, GONE);
        // With comments disabled, the dot, delete and report views keep whatever visibility the
        // parent bind or an earlier bind of this cell left.
        if(FeedSettings.isCommentsEnabled()) {

            if(this.item.isSelf()) {
                FeedUtils.setVisibilityIfChanged(dotView, GONE);
                FeedUtils.setVisibilityIfChanged(deleteView, GONE);
                FeedUtils.setVisibilityIfChanged(reportView, GONE);
            } else {
                FeedUtils.setVisibilityIfChanged(dotView, VISIBLE);
                FeedUtils.setVisibilityIfChanged(deleteView, GONE);
                FeedUtils.setVisibilityIfChanged(reportView, VISIBLE);
            }
        }

    }

}
