/*
 * Loading placeholder that inflates a logo layout and animates the lighting image. start makes the
 * view visible and runs R.anim.feed_logo_anim wrapped in a new AnimationSet. stop hides the view
 * and clears that animation.
 */
package com.elbebex.feed.favoriteNew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elbebex.feed.R;

public class FlashView extends FrameLayout {
    private ImageView lightingView;
    private ImageView logoView;
    private View shimmerView;
    private View backgroundView;


    public FlashView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FlashView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.feed_loading_view, this);
        lightingView = (ImageView) findViewById(R.id.lighting_effect);
        logoView = (ImageView) findViewById(R.id.logo);
        shimmerView = findViewById(R.id.shimmer_logo);
        backgroundView = findViewById(R.id.backgournd);
    }

    public void start() {
        setVisibility(VISIBLE);
        Animation av = AnimationUtils.loadAnimation(getContext(), R.anim.feed_logo_anim);

        // Created with shareInterpolator set to true, so the set's interpolator applies to the
        // loaded animation.
        AnimationSet as = new AnimationSet(true);
        as.addAnimation(av);
        lightingView.startAnimation(as);
    }

    public void stop() {
        setVisibility(GONE);
        // Clearing the animation stops it from running while the view is gone.
        lightingView.clearAnimation();
    }
}
