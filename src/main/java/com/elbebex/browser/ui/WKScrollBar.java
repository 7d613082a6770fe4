/*
 * A plain view used as a scroll indicator that can be shown at once or hidden after a short delay.
 * showBar cancels any pending hide and any running animation. fadeOut restarts a 150 ms timer,
 * after which the bar slides sideways out of view over 150 ms.
 */
package com.elbebex.browser.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.elbebex.feed.core.utils.DebugLog;
import com.raltarel.feed.ui.componets.VisibilityAnimationListener;

/**
 * 滚动条 一个简单的View，只做了动画处理
 */
public class WKScrollBar extends View {
    public WKScrollBar(Context context) {
        super(context);
        // Only this constructor sets the 40% black background (alpha 102); views built with
        // attributes keep their own background.
        setBackgroundColor(Color.argb((int) (255 * 0.4), 0, 0, 0));
    }

    public WKScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WKScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called once layout params exist. The new height is written without requesting
     * layout, so it shows on the next layout pass.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParam = getLayoutParams();
        layoutParam.height = height;
    }

    public void fadeOut() {
        DebugLog.d("ScrollerBar", "fade");
        // Removing the callback first restarts the delay, so only the last of several quick calls
        // hides the bar.
        removeCallbacks(fadeRunnable);
        postDelayed(fadeRunnable, 150);
    }

    public void showBar() {
        DebugLog.d("ScrollerBar", "Show");
        removeCallbacks(fadeRunnable);
        clearAnimation();
        setVisibility(View.VISIBLE);
    }

    private Runnable fadeRunnable = new Runnable() {

        @Override
        public void run() {
            DebugLog.d("ScrollerBar", "fadeRunnable");
            // Slides from 0 to 100 times its own width to the right. The listener is given GONE as
            // the target visibility.
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 100,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0);
            animation.setAnimationListener(new VisibilityAnimationListener(WKScrollBar.this, GONE));
            animation.setDuration(150);
            startAnimation(animation);
        }
    };
}
