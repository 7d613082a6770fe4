package com.elbebex.feed.detail.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The pager of full-screen pictures; a zoomed picture's touch errors do not end the page. */
public class WkImagePager extends ViewPager {

    public WkImagePager(Context context) {
        super(context);
    }

    public WkImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
