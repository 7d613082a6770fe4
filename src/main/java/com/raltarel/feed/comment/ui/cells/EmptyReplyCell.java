/*
 * Shows a short empty-reply message in place of a reply list. Padding indents it 60dp from the
 * left and 10dp from the top.
 */
package com.raltarel.feed.comment.ui.cells;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.elbebex.mastersim.R;

public class EmptyReplyCell extends CommentBaseCell {

    public EmptyReplyCell(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        setPadding(DisplayUtils2.dip2px(60), DisplayUtils2.dip2px(10), 0, 0);

        TextView emptyView = new TextView(context);
        emptyView.setText(R.string.araapp_feed_empty_reply);
        emptyView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Gravity centers the text inside the wrap-content view. With no layout rule added, the
        // view itself sits at the top-left of the padded area.
        emptyView.setGravity(Gravity.CENTER);
        LayoutParams contentLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(emptyView, contentLayoutParams);
    }
}
