/*
 * Copies the cash reward detail screen's four views into fields of a CashRewardDetailFragment, and
 * unbind clears them. The fragment calls this with its freshly inflated root view in onCreateView.
 */
package com.elbebex.mastersim.view.cashreward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CashRewardDetailFragment_ViewBinding implements Unbinder {
  private CashRewardDetailFragment target;

  /**
   * The only constructor takes an explicit root view, since a fragment has no window of its own to
   * search.
   */
  public CashRewardDetailFragment_ViewBinding(CashRewardDetailFragment target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_list, "field 'rewardRecyclerView'", RecyclerView.class);
    target.noReward = Utils.findRequiredViewAsType(source, R.id.no_reward, "field 'noReward'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CashRewardDetailFragment target = this.target;
    // A second unbind throws; the fragment calls unbind once, in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the view fields are nulled.
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
    target.rewardRecyclerView = null;
    target.noReward = null;
  }
}
