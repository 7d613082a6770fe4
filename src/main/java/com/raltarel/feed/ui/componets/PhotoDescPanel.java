/*
 * Builds a description panel for a photo page from three nested views: a PhotosDescScrollWrapper
 * holding a ScrollView, which holds a PhotoDescLayout. After the tree is built, both the layout
 * and the wrapper are given that ScrollView. Callers reach the text area through getDescLayout and
 * the wrapper through getScrollWraperView.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.raltarel.core.android.DisplayUtils2;
import com.elbebex.mastersim.R;

public class PhotoDescPanel extends FrameLayout {
    private PhotosDescScrollWrapper wp;
    private PhotoDescLayout pdl;

    public PhotoDescPanel(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // 图片描述
        wp = new PhotosDescScrollWrapper(context);
        wp.setBackgroundColor(ContextCompat.getColor(context, R.color.araapp_feed_transparent));
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(0, 0);
        lp2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(wp, lp2);

        ScrollView sw = new ScrollView(context);
        sw.setBackgroundColor(ContextCompat.getColor(context, R.color.araapp_feed_photo_dark));
        sw.setFocusable(false);
        // The scroll view never shows overscroll glow and draws a 2 dp scroll bar inside its
        // padding.
        sw.setOverScrollMode(View.OVER_SCROLL_NEVER);
        sw.setScrollBarSize(DisplayUtils2.dip2px(2));
        sw.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        RelativeLayout.LayoutParams lp7 = new RelativeLayout.LayoutParams(0, 0);
        lp7.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp7.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        wp.addView(sw, lp7);

        pdl = new PhotoDescLayout(context);
        // Padding is 15 dp left and top, 13 dp right and 12 dp bottom, converted to pixels.
        pdl.setPadding(DisplayUtils2.dip2px(15), DisplayUtils2.dip2px(15), DisplayUtils2.dip2px(13), DisplayUtils2.dip2px(12));
        FrameLayout.LayoutParams lpld = new FrameLayout.LayoutParams(0, 0);
        lpld.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lpld.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        sw.addView(pdl, lpld);

        // Both casts take wp's first child, which must be the ScrollView added above. Any child
        // added to wp ahead of it would break the casts or bind the wrong view.
        pdl.setScrollView((ScrollView) wp.getChildAt(0));
        wp.bindScrollView((ScrollView) wp.getChildAt(0), pdl);
    }

    public PhotoDescLayout getDescLayout() {
        return pdl;
    }

    public PhotosDescScrollWrapper getScrollWraperView() {
        return wp;
    }
}
