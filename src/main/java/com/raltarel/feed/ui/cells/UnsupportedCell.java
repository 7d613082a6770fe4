/*
 * Shows a single text line built from a string resource and the item's type. The title may run to
 * six lines and sits above a divider.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.model.FeedItem2;
import com.elbebex.mastersim.R;

public class UnsupportedCell extends BaseCell {
    public UnsupportedCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context ctx) {
        // super.initViews must run first: it creates titleView and dividerView and sets the
        // context field used just below.
        super.initViews(ctx);
        titleView.setMaxLines(6);

        RelativeLayout layout = new RelativeLayout(context);
        addView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(0.5f));
        // Subtracting the 0.5 dp line height keeps the margin plus the divider equal to the
        // araapp_feed_margin_info_bottom dimension.
        dividerParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_info_bottom)
                - DisplayUtils2.dip2px(0.5f);
        addView(dividerView, dividerParams);

        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tvParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_title_top);
        tvParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_title_bottom);
        tvParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(titleView, tvParams);

    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);
        // item must not be null here, because getType is called on it directly.
        titleView.setText(getResources().getString(R.string.appara_feed_unsupport, item.getType()));
    }

}
