/*
 * Finds the fragment's nine views by id in the inflated layout and assigns them to its fields,
 * then sets them all back to null on unbind. The constructor throws if an id is missing from the
 * layout or the view found has the wrong type, and the error message names the field.
 * ButterKnife.bind in onCreateView creates this binding, and onDestroyView calls unbind.
 */
package com.elbebex.mastersim.view.cashreward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CashRewardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live, so unbind uses it as its already-cleared flag.
   */
  private CashRewardFragment target;

  /**
   * Runs on the main thread because it reads the view tree passed in as source.
   */
  @UiThread
  public CashRewardFragment_ViewBinding(CashRewardFragment target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_list, "field 'rewardRecyclerView'", RecyclerView.class);
    target.noReward = Utils.findRequiredViewAsType(source, R.id.no_reward, "field 'noReward'", FrameLayout.class);
    target.amountValue = Utils.findRequiredViewAsType(source, R.id.amount_value, "field 'amountValue'", TextView.class);
    target.amountMeasurement = Utils.findRequiredViewAsType(source, R.id.amount_measurement, "field 'amountMeasurement'", TextView.class);
    target.amountDescription = Utils.findRequiredViewAsType(source, R.id.amount_description, "field 'amountDescription'", TextView.class);
    target.cashRewardMore = Utils.findRequiredViewAsType(source, R.id.cash_reward_more, "field 'cashRewardMore'", TextView.class);
    target.rewardBannerButton = Utils.findRequiredViewAsType(source, R.id.reward_banner_button, "field 'rewardBannerButton'", ViewGroup.class);
  }

  /**
   * A subclass that overrides unbind must call this method so the fields listed here are also
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CashRewardFragment target = this.target;
    // Clearing target before the fields means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, fragment code that runs after onDestroyView must null-check the views.
    target.backButton = null;
    target.toolbarTitle = null;
    target.rewardRecyclerView = null;
    target.noReward = null;
    target.amountValue = null;
    target.amountMeasurement = null;
    target.amountDescription = null;
    target.cashRewardMore = null;
    target.rewardBannerButton = null;
  }
}
