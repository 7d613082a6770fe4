package com.elbebex.feed.detail.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;

/** Fades a view from one alpha to another; when hideAtEnd, the view is gone afterwards. */
public class FadeAnimator {

    private static final long DURATION = 200;
    private final float from;
    private final float to;
    private final boolean hideAtEnd;

    public FadeAnimator(float from, float to, boolean hideAtEnd) {
        this.from = from;
        this.to = to;
        this.hideAtEnd = hideAtEnd;
    }

    public void start(View view) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(DURATION);
        if (hideAtEnd) {
            animation.setAnimationListener(new VisibilityAnimListener(view, View.GONE));
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.startAnimation(animation);
    }
}
