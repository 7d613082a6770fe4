/*
 * Keeps a view's visibility in step with an animation: the view becomes visible as soon as the
 * animation starts, then takes the chosen end visibility when it ends, for example GONE after a
 * fade-out.
 */
package com.raltarel.feed.ui.componets;

import android.view.View;
import android.view.animation.Animation;

public class VisibilityAnimationListener implements Animation.AnimationListener {

    private View view;
    private int endVisibility;

    public VisibilityAnimationListener(View view, int endVisibility) {
        super();
        this.view = view;
        this.endVisibility = endVisibility;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(endVisibility);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

}
