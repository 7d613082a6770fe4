/*
 * Lays out a compact related-item cell: a title of at most two lines with an 11 dp top margin, a
 * tag row beneath it, and a 0.3 dp divider 3 dp below the tags, then fills the title and tags from
 * a feed item.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.FeedItem2;
import com.raltarel.feed.model.Label;
import com.elbebex.mastersim.R;

import java.util.List;

public class RelateTitleCell extends BaseCell {

    public RelateTitleCell(Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        super.initViews(context);

        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX applies the size
        // without scaling it a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().
                getDimensionPixelSize(R.dimen.araapp_feed_text_size_relate_title));
        titleView.setMaxLines(2);
        LinearLayout.LayoutParams titleViewLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.topMargin = DisplayUtils2.dip2px(11.0f);
        addView(titleView, titleViewLayoutParams);


        LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.araapp_feed_height_info));
        addView(tagListView, tagLayoutParams);

        LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils2.dip2px(0.3f));
        dividerLayoutParams.topMargin = DisplayUtils2.dip2px(3.0f);
        addView(dividerView, dividerLayoutParams);
    }

    @Override
    public void bindItem(FeedItem2 item) {
        super.bindItem(item);

        String title = item.getTitle();
        FeedUtils.setTextMaybeHtml(titleView, title);

        // SparseArray.remove works by key, so this drops the entry stored under key 1, and only
        // when the array holds two or more entries. With zero or one entry, or no key 1, nothing
        // changes. The tag list is then given the result of getDisplayTags() again.
        SparseArray<List<Label>> labels = item.getDisplayTags();
        if (labels != null && labels.size() > 1) {
            labels.remove(1);
        }

        tagListView.setDataToView(item.getDisplayTags());
    }
}
