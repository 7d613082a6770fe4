/*
 * A ViewPager that treats every SeekBar as scrollable in canScroll, so the pager does not take a
 * horizontal drag that starts on a seek bar and the bar moves instead.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

public class FeedViewPager extends ViewPager {

    public FeedViewPager(Context context) {
        super(context);
    }

    public FeedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof SeekBar) {
            return true;
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

}
