/*
 * Binds fifteen views from the fragment's layout to its fields and clears them again on unbind.
 * The constructor looks up each id in the source view and casts it to the field's type. unbind
 * nulls every field so the fragment keeps no view references afterwards, and calling it a second
 * time throws.
 */
package com.elbebex.mastersim.view.trafficpool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class TrafficPoolFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private TrafficPoolFragment target;

  public TrafficPoolFragment_ViewBinding(TrafficPoolFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not the given
    // class. The quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    // Typed as ViewGroup, so any container kind in the layout satisfies this binding.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.getToolbarTitleMore = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_more, "field 'getToolbarTitleMore'", TextView.class);
    target.backButtonImage = Utils.findRequiredViewAsType(source, R.id.back_button_image, "field 'backButtonImage'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.rewardAmount1 = Utils.findRequiredViewAsType(source, R.id.reward_amount1, "field 'rewardAmount1'", LinearLayout.class);
    target.rewardAmount2 = Utils.findRequiredViewAsType(source, R.id.reward_amount2, "field 'rewardAmount2'", LinearLayout.class);
    target.trafficButton = Utils.findRequiredViewAsType(source, R.id.traffic_button, "field 'trafficButton'", LinearLayout.class);
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'", TextView.class);
    target.amountProgress = Utils.findRequiredViewAsType(source, R.id.amount_progress, "field 'amountProgress'", ProgressBar.class);
    target.amountPercentage = Utils.findRequiredViewAsType(source, R.id.amount_percentage, "field 'amountPercentage'", TextView.class);
    // The list view is bound under the id traffic_list, whose name differs from the field name.
    target.trafficRecyclerView = Utils.findRequiredViewAsType(source, R.id.traffic_list, "field 'trafficRecyclerView'", RecyclerView.class);
    target.trafficEmpty = Utils.findRequiredViewAsType(source, R.id.traffic_empty, "field 'trafficEmpty'", FrameLayout.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", TextView.class);
    target.rewardShare = Utils.findRequiredViewAsType(source, R.id.reward_share, "field 'rewardShare'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so the instance counts as
    // unbound before the views are released.
    TrafficPoolFragment target = this.target;
    // A second unbind, or one after clearing, fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is set back to null, in the same order as binding, so a later access shows
    // up as a null view rather than a stale, detached one.
    target.toolbar = null;
    target.backButton = null;
    target.getToolbarTitleMore = null;
    target.backButtonImage = null;
    target.toolbarTitle = null;
    target.rewardAmount1 = null;
    target.rewardAmount2 = null;
    target.trafficButton = null;
    target.amountText = null;
    target.amountProgress = null;
    target.amountPercentage = null;
    target.trafficRecyclerView = null;
    target.trafficEmpty = null;
    target.shareBtn = null;
    target.rewardShare = null;
  }
}
