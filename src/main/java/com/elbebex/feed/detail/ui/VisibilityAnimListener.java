package com.elbebex.feed.detail.ui;

import android.view.View;
import android.view.animation.Animation;

/** Sets a view's visibility when an animation ends. */
public class VisibilityAnimListener implements Animation.AnimationListener {

    private final View view;
    private final int visibility;

    public VisibilityAnimListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(visibility);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
