/*
 * A thin bar that is shown at once and hidden after a short delay with a sliding animation.
 * fadeOut schedules fadeRunnable 150ms later. The runnable slides the bar right by 100 times its
 * own width over 150ms and attaches a VisibilityAnimationListener with GONE. show cancels any
 * pending run and any running animation before making the bar visible.
 */
package com.raltarel.feed.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import app.common.base.Logger;

import com.raltarel.feed.ui.componets.VisibilityAnimationListener;

public class ScrollBar extends View {
	public ScrollBar(Context context) {
		super(context);
		// Only this constructor sets the translucent black background. The constructors that take
		// attributes keep whatever the layout supplies.
		this.setBackgroundColor(Color.argb(102, 0, 0, 0));
	}

    private Runnable fadeRunnable = new Runnable() {

        @Override
        public void run() {
            Logger.log("ScrollerBar fadeRunnable");
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    100f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0);
            animation.setAnimationListener(new VisibilityAnimationListener(
                    ScrollBar.this, View.GONE));
            animation.setDuration(150);
            ScrollBar.this.startAnimation(animation);

        }
    };

    public void fadeOut() {
        Logger.log("ScrollerBar fade");
        // Removing the callback first means repeated calls restart the 150ms delay instead of
        // queueing several runs.
        this.removeCallbacks(fadeRunnable);
        this.postDelayed(fadeRunnable, 150);
    }

    public void show() {
        Logger.log("ScrollerBar Show");
        this.removeCallbacks(fadeRunnable);
        this.clearAnimation();
        this.setVisibility(View.VISIBLE);

    }

	public ScrollBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ScrollBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = this.getLayoutParams();
		// Changes the current layout params in place, so the view must already have params. The
		// new height takes effect at the next layout pass.
		lp.height = height;
	}

}
