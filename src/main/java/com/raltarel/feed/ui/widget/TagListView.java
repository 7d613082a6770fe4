/*
 * A horizontal row of tag chips built from the labels stored at key 0 of a SparseArray.
 * setDataToView rebinds existing child views first. It then appends a new TagTextView for each
 * extra label and hides leftover children with GONE. Children are never removed here, so later
 * calls reuse the views made by earlier ones.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.raltarel.feed.model.Label;
import com.elbebex.mastersim.R;

import java.util.List;

public class TagListView extends LinearLayout {
    private Context context;

    public TagListView(Context context) {
        super(context);
        this.context = context;
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TagListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setDataToView(SparseArray<List<Label>> data) {
        List<Label> labels;
        // Missing or empty data hides the whole row with INVISIBLE, keeping its space. Non-empty
        // data sets the row back to VISIBLE.
        if (data != null && data.size() > 0 && (labels = data.get(0)) != null && labels.size() > 0) {
            this.setVisibility(VISIBLE);
            int modelSize = labels.size();
            int childSize = this.getChildCount();
            // For example, 3 labels and 5 children rebind children 0 to 2 and hide children 3 and
            // 4. With 5 labels and 3 children, children 0 to 2 are rebound and two new views are
            // added.
            int len = Math.min(modelSize, childSize);
            int i = 0;
            Label model;
            TagTextView view;
            for (; i < len; i++) {
                model = labels.get(i);
                // Every child is cast to TagTextView, so this layout must contain only TagTextView
                // children.
                view = (TagTextView) this.getChildAt(i);
                view.setVisibility(VISIBLE);
                view.setModel(model);
            }
            for (i = len; i < modelSize; i++) {
                model = labels.get(i);
                view = new TagTextView(context);
                view.setModel(model);
                // New chips take the tag icon dimension as a fixed height and a right margin as
                // the gap between chips.
                LinearLayout.LayoutParams lp = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.araapp_feed_size_tag_icon));
                lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.araapp_feed_padding_info_tag_left_right);
                lp.gravity = Gravity.CENTER_VERTICAL;
                this.addView(view, lp);
            }
            // This uses the child count from before any views were added, so newly appended chips
            // are never hidden.
            for (int j = len; j < childSize; j++) {
                View child = this.getChildAt(j);
                child.setVisibility(GONE);
            }
        } else {
            this.setVisibility(INVISIBLE);
        }

    }
}
