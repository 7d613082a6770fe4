/*
 * Shows one line of source text taken from the bound comment, with no background and 15dp margins
 * on the left and top.
 */
package com.raltarel.feed.comment.ui.cells;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.comment.model.Comment;
import com.raltarel.feed.comment.model.CommentWithSource;
import com.elbebex.mastersim.R;

public class HintTextCell extends CommentBaseCell {

    private TextView textView;

    public HintTextCell(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        setBackgroundResource(0);
        textView = new TextView(context);
        textView.setTextColor(getResources().getColor(R.color.araapp_feed_ssxinheihui1));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DisplayUtils2.dip2px(15);
        lp.topMargin = DisplayUtils2.dip2px(15);
        addView(textView, lp);
    }

    @Override
    public void bindItem(final Comment comment) {
        super.bindItem(comment);

        // Only CommentWithSource items carry a source. For any other Comment the text keeps its
        // previous value, which for a reused cell is the last source it showed.
        if(item instanceof CommentWithSource) {
            textView.setText(((CommentWithSource) item).getSource());
        }
    }
}
