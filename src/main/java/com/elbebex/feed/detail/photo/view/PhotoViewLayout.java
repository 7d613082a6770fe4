/*
 * A FrameLayout whose intercept check catches any Throwable from the default handling and returns
 * false, which leaves the event to the children.
 */
package com.elbebex.feed.detail.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PhotoViewLayout extends FrameLayout {
    public PhotoViewLayout(Context context) {
        super(context);
    }

    public PhotoViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false after an error means this layout does not take over the gesture.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Throwable e) {
            return false;
        }
    }
}
