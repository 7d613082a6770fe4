/*
 * Connects a CashRewardViewHolder's four view fields to views found by id in the item layout, and
 * clears them again on unbind. findRequiredViewAsType fails with an error naming the field when an
 * id is missing or the view has the wrong type, so a layout change surfaces when the holder is
 * built.
 */
package com.elbebex.mastersim.view.cashreward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CashRewardRecyclerViewAdapter$CashRewardViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private CashRewardRecyclerViewAdapter.CashRewardViewHolder target;

  public CashRewardRecyclerViewAdapter$CashRewardViewHolder_ViewBinding(CashRewardRecyclerViewAdapter.CashRewardViewHolder target,
      View source) {
    this.target = target;

    target.cashRewardIcon = Utils.findRequiredViewAsType(source, R.id.cash_reward_icon, "field 'cashRewardIcon'", ImageView.class);
    target.cashRewardTitle = Utils.findRequiredViewAsType(source, R.id.cash_reward_title, "field 'cashRewardTitle'", TextView.class);
    target.cashRewardSubtitle = Utils.findRequiredViewAsType(source, R.id.cash_reward_subtitle, "field 'cashRewardSubtitle'", TextView.class);
    target.cashRewardAmount = Utils.findRequiredViewAsType(source, R.id.cash_reward_amount, "field 'cashRewardAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    CashRewardRecyclerViewAdapter.CashRewardViewHolder target = this.target;
    // A second unbind throws, because target is set to null by the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashRewardIcon = null;
    target.cashRewardTitle = null;
    target.cashRewardSubtitle = null;
    target.cashRewardAmount = null;
  }
}
