/*
 * Shows a loading indicator or a load-failure panel over a photo area. initViews builds two
 * overlapping children: a full-size vertical panel with a failure image, message and retry label,
 * and a spinner image centred in the parent. showLoading hides the panel and starts the spinner's
 * rotation; showRetry stops the spinner and shows the panel; hide stops the animation and removes
 * the whole view from layout. The visibility of the spinner and the panel is the only state these
 * methods share.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltarel.core.android.DisplayUtils2;
import com.elbebex.mastersim.R;

public class PhotoLoadingView extends RelativeLayout {

    private ImageView failureImage;
    private TextView failureText;
    private TextView retryButton;
    private LinearLayout contentLayout;
    private ImageView loadingImage;

    public PhotoLoadingView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * clearAnimation runs only when isShown is true, which requires this view and all its
     * ancestors to be visible as well as the spinner. Setting GONE removes the view from layout as
     * well as hiding it.
     */
    public void hide(){
        if(loadingImage.isShown()){
            loadingImage.clearAnimation();
        }

        setVisibility(GONE);
    }

    /**
     * Every constructor calls this once. Each call adds another panel and spinner as children and
     * repoints the fields at the newest set.
     */
    public void initViews(Context context) {

        contentLayout = new LinearLayout(context);
        contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.araapp_feed_transparent));

        contentLayout.setGravity(Gravity.CENTER);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // The zero sizes passed here are placeholders that the next two lines replace with
        // MATCH_PARENT, so the panel fills this layout.
        LayoutParams container_contentLayout = new LayoutParams(0,
                0);
        container_contentLayout.width = LayoutParams.MATCH_PARENT;
        container_contentLayout.height = LayoutParams.MATCH_PARENT;
        addView(contentLayout, container_contentLayout);

        failureImage = new ImageView(context);
        failureImage.setImageResource(R.drawable.araapp_feed_image_failure);
        LinearLayout.LayoutParams container_failureImage = new LinearLayout.LayoutParams(
                0, 0);
        container_failureImage.width = LayoutParams.MATCH_PARENT;
        container_failureImage.height = LayoutParams.WRAP_CONTENT;
        container_failureImage.bottomMargin = DisplayUtils2.dip2px(14);
        contentLayout.addView(failureImage, container_failureImage);

        failureText = new TextView(context);
        failureText.setGravity(Gravity.CENTER);
        failureText.setText(R.string.appara_feed_photo_load_failed);
        failureText.setTextColor(Color.parseColor("#474747"));
        failureText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.dip2px(15));
        LinearLayout.LayoutParams container_failureText = new LinearLayout.LayoutParams(
                0, 0);
        container_failureText.width = LayoutParams.WRAP_CONTENT;
        container_failureText.height = LayoutParams.WRAP_CONTENT;
        contentLayout.addView(failureText, container_failureText);

        // The retry label is a styled TextView with no click listener of its own. Taps are handled
        // on contentLayout through setRetryClickListener.
        retryButton = new TextView(context);
        retryButton.setBackgroundResource(R.drawable.araapp_feed_btn_board_bg_selector);
        retryButton.setGravity(Gravity.CENTER);
        retryButton.setText(R.string.appara_feed_photo_retry);
        retryButton.setTextColor(Color.parseColor("#b0b0b0"));
        retryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils2.dip2px(15));
        LinearLayout.LayoutParams container_retryButton = new LinearLayout.LayoutParams(
                0, 0);
        container_retryButton.width = DisplayUtils2.dip2px(90);
        container_retryButton.height = DisplayUtils2.dip2px(30);
        container_retryButton.topMargin = DisplayUtils2.dip2px(30);
        contentLayout.addView(retryButton, container_retryButton);

        // The spinner is a direct child of this RelativeLayout, not of the panel, so it stays
        // centred whatever the panel contains. It starts GONE until showLoading runs.
        loadingImage = new ImageView(context);
        loadingImage.setImageResource(R.drawable.araapp_feed_image_loading);
        loadingImage.setVisibility(GONE);
        LayoutParams container_loadingImage = new LayoutParams(0,
                0);
        container_loadingImage.width = LayoutParams.WRAP_CONTENT;
        container_loadingImage.height = LayoutParams.WRAP_CONTENT;
        container_loadingImage.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingImage, container_loadingImage);
    }

    /**
     * Makes this view visible in case hide() was called earlier. A fresh rotation animation is
     * loaded from resources on every call.
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
        loadingImage.setVisibility(VISIBLE);
        Animation loadingImageAnimation = AnimationUtils
                .loadAnimation(getContext(), R.anim.araapp_feed_rotate_repeat);
        loadingImage.startAnimation(loadingImageAnimation);
    }

    /**
     * Clears the animation only when the spinner was visible. This method never changes this
     * view's own visibility, so after hide() the panel stays off screen until showLoading or
     * setVisibility(VISIBLE) is called.
     */
    public void showRetry() {
        if(loadingImage.getVisibility() == VISIBLE){
            loadingImage.setVisibility(GONE);
            loadingImage.clearAnimation();
        }

        contentLayout.setVisibility(VISIBLE);
    }

    /**
     * The listener goes on the whole panel, so a tap anywhere on it counts as a retry, including
     * the image and the message.
     */
    public void setRetryClickListener(OnClickListener onClickListener){
        contentLayout.setOnClickListener(onClickListener);
    }

    public PhotoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PhotoLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }
}
