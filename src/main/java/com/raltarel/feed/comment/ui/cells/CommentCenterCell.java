/*
 * Builds a list cell whose only content is a DetailErrorView, centered both ways, with 23dp of
 * padding above and 13dp below. The cell adds nothing on bind; all of its work happens in init.
 */
package com.raltarel.feed.comment.ui.cells;

import android.content.Context;
import android.widget.RelativeLayout;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.ui.componets.DetailErrorView;

/**
 * Cell that centers a DetailErrorView inside the comment list.
 */
public class CommentCenterCell extends CommentBaseCell {

    public CommentCenterCell(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // Drops any background resource, so the cell shows no drawable of its own behind the error
        // view.
        setBackgroundResource(0);
        setPadding(0, DisplayUtils2.dip2px(23), 0, DisplayUtils2.dip2px(13));

        DetailErrorView errorView = new DetailErrorView(context);
        LayoutParams errorViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centers the view inside the padded area, so the uneven top and bottom
        // padding shifts it slightly downward.
        errorViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(errorView, errorViewLayoutParams);
    }

}
