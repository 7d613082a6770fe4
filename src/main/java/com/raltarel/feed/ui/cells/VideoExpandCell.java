/*
 * Builds a fixed view-more row with no data binding or click handling of its own. The row is 40 dp
 * high and centered horizontally, holding a text label and an arrow icon placed 6 dp after it.
 */
package com.raltarel.feed.ui.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.elbebex.mastersim.R;

public class VideoExpandCell extends FrameLayout {
    public VideoExpandCell(Context context) {
        super(context);
        initViews(context);
    }

    public VideoExpandCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VideoExpandCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Private, so subclasses cannot override it the way BaseCell subclasses override initViews;
     * every constructor calls it once.
     */
    private void initViews(Context ctx) {
        LinearLayout layout = new LinearLayout(ctx);
        // The row wraps its width, so centering it horizontally centers the text and arrow
        // together as one group.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                DisplayUtils2.dip2px(40));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(layout, params);

        TextView tv = new TextView(ctx);
        tv.setTextColor(getResources().getColor(R.color.araapp_feed_title_text));
        tv.setText(R.string.araapp_feed_hot_smallvideo_viewmore_text);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Both children use CENTER_VERTICAL so they line up within the 40 dp row height.
        lp.gravity = Gravity.CENTER_VERTICAL;
        layout.addView(tv, lp);

        ImageView iv = new ImageView(ctx);
        iv.setImageResource(R.drawable.araapp_feed_video_loadmore_arrow);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp1.gravity = Gravity.CENTER_VERTICAL;
        lp1.leftMargin = DisplayUtils2.dip2px(6);
        layout.addView(iv, lp1);
    }

}
