/*
 * Loading placeholder that switches between a loading indicator and a failure panel. show picks
 * the flash view for feeds or a rotating icon otherwise, hide stops whichever is visible and
 * reveals the failure panel, and dismiss removes the whole layout. showFail and
 * setRetryClickListener fill in the failure panel and its tap action.
 */
package com.elbebex.comment.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.favoriteNew.FlashView;

public class LoadingLayout extends RelativeLayout {
    private ImageView rotateIcon;
    private ImageView failIcon;
    private TextView retryText;
    private TextView failText;
    private FlashView flashView;
    private View failLayout;

    public LoadingLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.feed_loading_layout, this);
        failIcon = (ImageView) findViewById(R.id.img_loading_fail);
        rotateIcon = (ImageView) findViewById(R.id.img_loading_rotate);
        retryText = (TextView) findViewById(R.id.txt_loading_retry);
        failText = (TextView) findViewById(R.id.txt_loading_fail);
        flashView = (FlashView)findViewById(R.id.flash_loading);
        failLayout = findViewById(R.id.layout_loading_fail);
    }

    public void show(boolean isFeed) {
        // The failure panel is hidden on each show, so a retry moves from the failure state back
        // to loading.
        setVisibility(VISIBLE);
        failLayout.setVisibility(View.GONE);
        if (isFeed){
            flashView.setVisibility(VISIBLE);
            flashView.start();
        } else {
            rotateIcon.setVisibility(VISIBLE);
            // The rotation animation is loaded again on each call and restarts from the beginning.
            Animation circle_anim = AnimationUtils.loadAnimation(getContext(),
                    R.anim.feed_rotate_repeat);
            rotateIcon.startAnimation(circle_anim);
        }
    }

    public void hide() {
        // The layout itself stays visible: this swaps the loading indicator for the failure panel
        // instead of hiding everything.
        if (rotateIcon.getVisibility() == VISIBLE){
            rotateIcon.setVisibility(GONE);
            rotateIcon.clearAnimation();
        }
        if (flashView.getVisibility() == VISIBLE){
            flashView.setVisibility(GONE);
            flashView.clearAnimation();
        }
        failLayout.setVisibility(VISIBLE);
    }

    public void dismiss() {
        // isShown is true only when every ancestor is visible as well; the final GONE hides the
        // whole layout either way.
        if (rotateIcon.isShown()){
            rotateIcon.clearAnimation();
        }
        if (flashView.isShown()){
            flashView.clearAnimation();
        }
        setVisibility(GONE);
    }

    public void setRetryClickListener(OnClickListener listener) {
        // The listener is set on the whole failure panel, so a tap anywhere on it counts as a
        // retry.
        failLayout.setOnClickListener(listener);
    }

    public void showFail(int iconId, String text, String action) {
        // Sets content only and leaves visibility unchanged; hide is what makes the panel visible.
        this.failIcon.setImageResource(iconId);
        retryText.setText(action);
        failText.setText(text);
    }
}
