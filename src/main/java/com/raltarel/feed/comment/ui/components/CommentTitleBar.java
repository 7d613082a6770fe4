/*
 * Title bar for a comment panel, with a bottom divider and a close button at its left edge. The
 * close area is a full-height FrameLayout padded around a vertically centered icon, so the tap
 * target is wider than the icon. Taps go to the ItemClickListener set with setListener, with the
 * close area view passed along. Each of the three constructors builds the views through initView.
 */
package com.raltarel.feed.comment.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.comment.ItemClickListener;
import com.elbebex.mastersim.R;

public class CommentTitleBar extends RelativeLayout {

    protected ItemClickListener listener;

    public CommentTitleBar(Context context) {
        super(context);

        initView(context);
    }

    protected void initView(Context context) {

        View titleDivider = new View(context);
        titleDivider.setBackgroundResource(R.drawable.araapp_feed_comment_title_divider);
        LayoutParams dividerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils2.dip2px(0.5f));
        // Added first and pinned to the bottom, so later children draw over it where they overlap.
        dividerLayoutParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(titleDivider, dividerLayoutParams);

        FrameLayout closeLayout = new FrameLayout(context);
        // The id lets the listener recognize this view when it arrives in onItemClick.
        closeLayout.setId(R.id.feed_cmt_titlebar_close);
        closeLayout.setPadding(DisplayUtils2.dip2px(20), 0, DisplayUtils2.dip2px(17), 0);
        closeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener is called are ignored.
                if (null != listener) {
                    listener.onItemClick(v);
                }
            }
        });

        LayoutParams closeLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // With no alignment rule, the close area takes the default top-left position and spans the
        // full height of the bar.
        addView(closeLayout, closeLayoutParams);

        ImageView closeView = new ImageView(context);
        closeView.setImageResource(R.drawable.araapp_feed_comment_title_close);

        FrameLayout.LayoutParams closeViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        closeLayout.addView(closeView, closeViewLayoutParams);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public CommentTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public CommentTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }
}
