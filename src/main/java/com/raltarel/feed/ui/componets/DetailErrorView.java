/*
 * A white error screen with a load-failure icon above a load-failed message, centred as one column
 * inside the frame. Every constructor builds the child views through initViews. The fields are
 * protected, so subclasses can restyle or replace the icon, the text or their container after
 * construction.
 */
package com.raltarel.feed.ui.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltarel.core.android.DisplayUtils2;
import com.elbebex.mastersim.R;

public class DetailErrorView extends FrameLayout {
   protected TextView errorText;
   protected ImageView icon;
   protected LinearLayout container;

   public DetailErrorView(Context context) {
      super(context);
      this.initViews(context);
   }

   public DetailErrorView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initViews(context);
   }

   public DetailErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initViews(context);
   }

   protected void initViews(Context context) {
      this.setBackgroundResource(R.color.araapp_feed_white);
      this.container = new LinearLayout(context);
      // The icon is stacked above the text.
      this.container.setOrientation(LinearLayout.VERTICAL);
      FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // The column sizes to its content and sits in the middle of the view.
      containerParams.gravity = Gravity.CENTER;
      // The column is the frame's only child, so centring it centres the icon and the text
      // together whatever size the frame gets.
      this.addView(this.container, containerParams);
      this.icon = new ImageView(context);
      this.icon.setImageResource(R.drawable.araapp_feed_not_network_loading);
      LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Horizontal centring within the vertical column lines the icon up with the text when one is
      // wider than the other.
      iconParams.gravity = Gravity.CENTER_HORIZONTAL;
      this.container.addView(this.icon, iconParams);
      this.errorText = new TextView(context);
      this.errorText.setText(R.string.appara_feed_load_failed);
      // The text colour is read once here, so a later theme or resource change does not reach a
      // view that has already been built.
      this.errorText.setTextColor(this.getResources().getColor(R.color.araapp_feed_ssxinheihui3));
      // The dimension is already in pixels, so the px unit keeps it from being scaled a second
      // time.
      this.errorText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.araapp_feed_text_size_load_failed));
      LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      // This gives a 14 dp gap between the icon and the text, converted to pixels for the current
      // screen density.
      textParams.topMargin = DisplayUtils2.dip2px(14.0F);
      textParams.gravity = Gravity.CENTER_HORIZONTAL;
      this.container.addView(this.errorText, textParams);
   }
}
