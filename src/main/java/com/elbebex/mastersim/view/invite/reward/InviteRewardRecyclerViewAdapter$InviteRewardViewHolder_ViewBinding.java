/*
 * Looks up the reward row's views by id, assigns them to the holder's fields, and clears them on
 * unbind. The phone and amount views are cast to TextView, while the divider, collect button and
 * exchanged marker stay plain Views.
 */
package com.elbebex.mastersim.view.invite.reward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class InviteRewardRecyclerViewAdapter$InviteRewardViewHolder_ViewBinding implements Unbinder {
  private InviteRewardRecyclerViewAdapter.InviteRewardViewHolder target;

  public InviteRewardRecyclerViewAdapter$InviteRewardViewHolder_ViewBinding(InviteRewardRecyclerViewAdapter.InviteRewardViewHolder target,
      View source) {
    this.target = target;

    target.rewardPhone = Utils.findRequiredViewAsType(source, R.id.reward_phone, "field 'rewardPhone'", TextView.class);
    target.rewardAmount = Utils.findRequiredViewAsType(source, R.id.reward_amount, "field 'rewardAmount'", TextView.class);
    // findRequiredView only checks that the id exists, so these three need no type match.
    target.rewardDivider = Utils.findRequiredView(source, R.id.reward_divider, "field 'rewardDivider'");
    target.getReward = Utils.findRequiredView(source, R.id.get_reward, "field 'getReward'");
    target.rewardExchanged = Utils.findRequiredView(source, R.id.reward_exchanged, "field 'rewardExchanged'");
  }

  @Override
  public void unbind() {
    InviteRewardRecyclerViewAdapter.InviteRewardViewHolder target = this.target;
    // After the first unbind every view field of the holder is null, so the holder must not use
    // them afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardPhone = null;
    target.rewardAmount = null;
    target.rewardDivider = null;
    target.getReward = null;
    target.rewardExchanged = null;
  }
}
