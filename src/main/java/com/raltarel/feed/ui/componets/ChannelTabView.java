/*
 * Draws one channel tab: a title centered in the tab and a short indicator bar near the bottom
 * edge. setModel shows the title in the normal style, and setSelected switches between the
 * selected color at 18.5 sp with the indicator visible and the normal color at 17.5 sp with the
 * indicator invisible. Text colors given through the setters take effect on the next setModel or
 * setSelected call.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.raltarel.feed.FeedUtils;
import com.raltarel.feed.model.ChannelTab;
import com.elbebex.mastersim.R;

public class ChannelTabView extends FrameLayout {

    private int normalColor = Color.BLACK;
    private int selectedColor = Color.RED;
    private int indicatorColor = Color.BLACK;
    private TextView titleView;
    private View indicatorView;
    private ChannelTab model;
    /**
     * Static, so it is computed once by the first tab (3 dp in pixels) and shared by all tabs.
     */
    private static int indicatorGap;

    public ChannelTabView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        titleView = new TextView(context);
        titleView.setId(R.id.feed_channel_item);
        titleView.setTextColor(normalColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(17.5f));
        FrameLayout.LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER;
        addView(titleView, titleParams);

        indicatorView = new View(context);
        indicatorView.setBackgroundColor(indicatorColor);
        // GONE only until the first setSelected, which then toggles between VISIBLE and INVISIBLE.
        indicatorView.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new LayoutParams(DisplayUtils2.dip2px(15), DisplayUtils2.dip2px(2));
        params.gravity = Gravity.BOTTOM;
        addView(indicatorView, params);

        if (indicatorGap == 0) {
            indicatorGap = DisplayUtils2.dip2px(3);
        }
    }

    public ChannelTab getModel() {
        return model;
    }

    /**
     * Ignores layout gravity and centers by hand. For example, a tab 100 px wide with a 40 px
     * title puts the title's left edge at 30. The 15 dp indicator is centered the same way, with
     * its bottom indicatorGap above the tab's bottom edge.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int l = (getMeasuredWidth() - titleView.getMeasuredWidth()) >> 1;
        int t = (getMeasuredHeight() - titleView.getMeasuredHeight()) >> 1;
        titleView.layout(l, t, l + titleView.getMeasuredWidth(), t + titleView.getMeasuredHeight());

        t = getMeasuredHeight() - indicatorView.getMeasuredHeight() - indicatorGap;
        l = (getMeasuredWidth() - indicatorView.getMeasuredWidth()) >> 1;
        indicatorView.layout(l, t, l + indicatorView.getMeasuredWidth(), t + indicatorView.getMeasuredHeight());
    }

    /**
     * Unlike the text colors, this is applied immediately.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        indicatorView.setBackgroundColor(indicatorColor);
    }

    public void setModel(ChannelTab model) {
        // A null model is ignored and the previous title is kept.
        if (model == null) {
            return;
        }
        this.model = model;
        titleView.setText(model.getTitle());
        titleView.setTextColor(normalColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(17.5f));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            titleView.setTextColor(selectedColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(18.5f));
            FeedUtils.setVisibilityIfChanged(indicatorView, VISIBLE);
        } else {
            titleView.setTextColor(normalColor);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.sp2px(17.5f));
            FeedUtils.setVisibilityIfChanged(indicatorView, INVISIBLE);
        }
    }

    /**
     * Only stored; it shows on the next setSelected(true).
     */
    public void setTextChangeColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }


    public void setTextOriginColor(int normalColor) {
        this.normalColor = normalColor;
    }
}
