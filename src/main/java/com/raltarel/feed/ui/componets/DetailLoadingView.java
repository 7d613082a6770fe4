/*
 * A white loading screen with a centred logo that has two layers behind it: a plain coloured view
 * and a container holding a light image. Both layers are tied by RelativeLayout rules to the
 * logo's edges, so they take the logo's size and position. startLoading runs the loaded animation
 * on the light image, and stopLoading clears it. Children are added in a set order so the logo
 * draws on top. The logo gets an id before any rule points at it.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elbebex.mastersim.R;

public class DetailLoadingView extends RelativeLayout {
   protected ImageView lightView;
   protected Animation loadingAnimation;

   public DetailLoadingView(Context context) {
      super(context);
      this.initViews(context);
   }

   public DetailLoadingView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initViews(context);
   }

   public DetailLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initViews(context);
   }

   protected void initViews(Context context) {
      this.setBackgroundResource(R.color.araapp_feed_white);
      ImageView logoView = new ImageView(context);
      logoView.setImageResource(R.drawable.araapp_feed_slogan);
      // The alignment rules find the logo by this id, so it must be set before the rules are
      // built. It must also be unique among this layout's children.
      logoView.setId(R.id.feed_detail_loading_logo);
      View backgroundView = new View(context);
      // The negative int is an opaque ARGB colour packed into one value.
      backgroundView.setBackgroundColor(-1907998);
      // background and light layer share the bounds of the logo
      RelativeLayout.LayoutParams logoBoundsParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // The rules align the left, top, right and bottom edges with the logo, so both layers
      // take the logo's bounds.
      logoBoundsParams.addRule(RelativeLayout.ALIGN_LEFT, logoView.getId());
      logoBoundsParams.addRule(RelativeLayout.ALIGN_TOP, logoView.getId());
      logoBoundsParams.addRule(RelativeLayout.ALIGN_RIGHT, logoView.getId());
      logoBoundsParams.addRule(RelativeLayout.ALIGN_BOTTOM, logoView.getId());
      this.addView(backgroundView, logoBoundsParams);
      FrameLayout lightContainer = new FrameLayout(context);
      // The background layer and the light container use the same params object, so both take
      // exactly the same logo-aligned rules.
      this.addView(lightContainer, logoBoundsParams);
      this.lightView = new ImageView(context);
      // The FrameLayout wrapper bounds the light image to the logo's area, so the animated light
      // is clipped at the logo's edges rather than sweeping across the whole screen.
      this.lightView.setImageResource(R.drawable.araapp_feed_lighting_effect);
      RelativeLayout.LayoutParams lightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
      // The MATCH_PARENT height makes the light span the full height of the logo-sized container.
      lightContainer.addView(this.lightView, lightParams);
      RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      logoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      // The logo is added last so it draws above the background and light layers.
      this.addView(logoView, logoParams);
      // The animation is loaded once and reused by every startLoading call.
      this.loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.araapp_feed_logo_anim);
   }

   public void startLoading() {
      // Checking for an existing animation stops a repeat call from restarting the sweep part-way
      // through.
      if(this.lightView.getAnimation() == null) {
         this.lightView.startAnimation(this.loadingAnimation);
      }

   }

   public void stopLoading() {
      // Clearing the animation removes it from the view, so the null check in startLoading passes
      // again on the next start.
      this.lightView.clearAnimation();
   }
}
