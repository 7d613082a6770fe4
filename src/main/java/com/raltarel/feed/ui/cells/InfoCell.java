/*
 * Text-only feed row: a title at the top, then the tag list and dislike view side by side below
 * it, followed by a thin divider. initViews positions them in a RelativeLayout using the title's
 * and dislike view's ids, and bindItem sets the title, which may contain HTML, and the display
 * tags.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.elbebex.mastersim.R;

public class InfoCell extends BaseCell {
    public InfoCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        RelativeLayout layout = new RelativeLayout(mContext);
        addView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(0.5f));
        // The line is 0.5dp tall and its top margin is 0.5dp short of margin_info_bottom, so
        // together they span that dimension; for example, a 12px margin at a density where 0.5dp
        // is 1px gives an 11px margin plus a 1px line.
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_info_bottom) - DisplayUtils2.dip2px(0.5f);
        addView(dividerView, params);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_margin_title_top);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.addView(titleView, textParams);

        RelativeLayout.LayoutParams dislikeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dislikeParams.addRule(RelativeLayout.BELOW, titleView.getId());
        dislikeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The dislike view goes right under the title, at the right edge.
        layout.addView(dislikeView, dislikeParams);

        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_info));
        tagParams.addRule(RelativeLayout.BELOW, titleView.getId());
        // The tag list starts under the title and ends at the dislike view's left edge, at the
        // fixed araapp_feed_height_info height.
        tagParams.addRule(RelativeLayout.LEFT_OF, dislikeView.getId());
        layout.addView(tagListView, tagParams);
    }

    @Override
    public void bindItem(FeedItem2 data) {
        super.bindItem(data);
        // data is dereferenced without a check, so a non-null item is required.
        FeedUtils.setTextMaybeHtml(titleView, data.getTitle());
        tagListView.setDataToView(data.getDisplayTags());
    }
}
