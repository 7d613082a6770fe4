/*
 * Connects a reward row holder's six view fields to views looked up by id inside its item view,
 * and clears them when unbind is called. The constructor fills every field, and unbind nulls the
 * same six exactly once. A second unbind throws instead of silently doing nothing.
 */
package com.elbebex.mastersim.view.trafficpool;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class TrafficPoolRecyclerViewAdapter$UserRewardViewHolder_ViewBinding implements Unbinder {
  private TrafficPoolRecyclerViewAdapter.UserRewardViewHolder target;

  public TrafficPoolRecyclerViewAdapter$UserRewardViewHolder_ViewBinding(
      TrafficPoolRecyclerViewAdapter.UserRewardViewHolder target, View source) {
    this.target = target;

    target.rewardListTitle = Utils.findRequiredViewAsType(source, R.id.reward_list_title, "field 'rewardListTitle'", TextView.class);
    target.rewardTitle = Utils.findRequiredViewAsType(source, R.id.reward_title, "field 'rewardTitle'", TextView.class);
    target.rewardDate = Utils.findRequiredViewAsType(source, R.id.reward_date, "field 'rewardDate'", TextView.class);
    target.rewardAmount = Utils.findRequiredViewAsType(source, R.id.reward_amount, "field 'rewardAmount'", TextView.class);
    target.rewardExchangeable = Utils.findRequiredViewAsType(source, R.id.reward_exchangeable, "field 'rewardExchangeable'", ImageView.class);
    // The divider is fetched with findRequiredView and no class check, because the holder keeps it
    // only as a plain View.
    target.rewardDivider = Utils.findRequiredView(source, R.id.reward_divider, "field 'rewardDivider'");
  }

  @Override
  public void unbind() {
    TrafficPoolRecyclerViewAdapter.UserRewardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means the guard above rejects any repeated unbind.
    this.target = null;

    target.rewardListTitle = null;
    target.rewardTitle = null;
    target.rewardDate = null;
    target.rewardAmount = null;
    target.rewardExchangeable = null;
    target.rewardDivider = null;
  }
}
