/*
 * Section title row in a reply list. It clears its background, places a single 15sp text 15dp from
 * the top-left, and fills it from the title of a CommentSegmentItem.
 */
package com.raltarel.feed.comment.ui.cells;

import android.content.Context;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.BLDensity;
import com.raltarel.feed.R;
import com.raltarel.feed.comment.model.CommentItem;
import com.raltarel.feed.comment.model.CommentSegmentItem;

public class CommentReplySegmentCell extends CommentBaseCell {
    private TextView titleView;

    public CommentReplySegmentCell(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Resource 0 removes any background drawable the cell had.
        setBackgroundResource(0);
        titleView = new TextView(context);
        titleView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        RelativeLayout.LayoutParams devParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        devParams.leftMargin = BLDensity.dp2px(15);
        devParams.topMargin = BLDensity.dp2px(15);
        addView(titleView, devParams);
    }

    @Override
    public void updateItem(CommentItem item) {
        super.updateItem(item);
        // For any other CommentItem type the title text is left as it was.
        if (mItem instanceof CommentSegmentItem) {
            titleView.setText(((CommentSegmentItem) mItem).getTitle());
        }
    }
}
