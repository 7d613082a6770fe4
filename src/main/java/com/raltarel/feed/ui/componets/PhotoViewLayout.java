/*
 * Wraps a FrameLayout so that any Throwable raised by the standard touch interception is caught.
 * In that case the layout does not intercept the event.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PhotoViewLayout extends FrameLayout {
    public PhotoViewLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An exception here is swallowed and the event is left for the children, because the
        // method returns false.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Throwable th) {
        }
        return false;
    }

    public PhotoViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
