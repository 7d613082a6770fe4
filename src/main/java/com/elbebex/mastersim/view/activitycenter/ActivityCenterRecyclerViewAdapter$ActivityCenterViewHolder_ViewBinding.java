/*
 * Connects a list row's view holder to four child views of its inflated row layout, and later
 * disconnects them. The constructor looks up each view id in the source view and stores the view
 * on the holder. unbind clears those fields and can run only once.
 */
package com.elbebex.mastersim.view.activitycenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class ActivityCenterRecyclerViewAdapter$ActivityCenterViewHolder_ViewBinding implements Unbinder {
  private ActivityCenterRecyclerViewAdapter.ActivityCenterViewHolder target;

  public ActivityCenterRecyclerViewAdapter$ActivityCenterViewHolder_ViewBinding(
      ActivityCenterRecyclerViewAdapter.ActivityCenterViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type, so
    // a layout mismatch fails when the holder is built, not at first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.adImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'adImage'", AppCompatImageView.class);
    target.redDot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'redDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityCenterRecyclerViewAdapter.ActivityCenterViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.adImage = null;
    target.redDot = null;
  }
}
