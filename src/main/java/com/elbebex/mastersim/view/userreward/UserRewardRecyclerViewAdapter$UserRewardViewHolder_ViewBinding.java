/*
 * Wires the eight views of one reward row to a UserRewardViewHolder. These are a month section
 * header (date, amount and claim text), the reward's date, name and amount, and a divider. The
 * constructor resolves each id once within the row's root view. unbind nulls every field and
 * throws if it is called a second time.
 */
package com.elbebex.mastersim.view.userreward;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class UserRewardRecyclerViewAdapter$UserRewardViewHolder_ViewBinding implements Unbinder {
  private UserRewardRecyclerViewAdapter.UserRewardViewHolder target;

  public UserRewardRecyclerViewAdapter$UserRewardViewHolder_ViewBinding(
      UserRewardRecyclerViewAdapter.UserRewardViewHolder target, View source) {
    this.target = target;

    // The section views are in the same row layout as the reward itself, so every row carries its
    // own header, which the holder shows or hides.
    target.rewardSection = Utils.findRequiredViewAsType(source, R.id.reward_section, "field 'rewardSection'", RelativeLayout.class);
    target.rewardSectionDate = Utils.findRequiredViewAsType(source, R.id.reward_section_date, "field 'rewardSectionDate'", TextView.class);
    target.rewardSectionAmount = Utils.findRequiredViewAsType(source, R.id.reward_section_amount, "field 'rewardSectionAmount'", TextView.class);
    target.rewardSectionAmountClaim = Utils.findRequiredViewAsType(source, R.id.reward_section_amount_claim, "field 'rewardSectionAmountClaim'", TextView.class);
    target.rewardDate = Utils.findRequiredViewAsType(source, R.id.reward_date, "field 'rewardDate'", TextView.class);
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.reward_name, "field 'rewardName'", TextView.class);
    target.rewardAmount = Utils.findRequiredViewAsType(source, R.id.reward_amount, "field 'rewardAmount'", TextView.class);
    // Uses the untyped lookup because the field is a plain View; it still fails when the id is
    // missing.
    target.rewardDivider = Utils.findRequiredView(source, R.id.reward_divider, "field 'rewardDivider'");
  }

  @Override
  public void unbind() {
    UserRewardRecyclerViewAdapter.UserRewardViewHolder target = this.target;
    // target doubles as the bound flag: null means the bindings have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardSection = null;
    target.rewardSectionDate = null;
    target.rewardSectionAmount = null;
    target.rewardSectionAmountClaim = null;
    target.rewardDate = null;
    target.rewardName = null;
    target.rewardAmount = null;
    target.rewardDivider = null;
  }
}
