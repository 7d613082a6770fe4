/*
 * Related-article row in the multi-image style: it keeps the full three-image layout and changes
 * only the title to the related-title text size and at most two lines.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.util.TypedValue;

import com.elbebex.mastersim.R;

/**
 * 
 * 关联文章列表项，组图样式
 *
 */
public class RelateTextCell extends MultiImageCell {

    public RelateTextCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        // This runs after super.initViews, so these title settings apply last, over whatever the
        // superclass chain set.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_relate_title));
        titleView.setMaxLines(2);

    }

}
