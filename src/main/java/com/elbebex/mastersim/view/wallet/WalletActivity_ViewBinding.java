/*
 * Binds WalletActivity's view fields to layout views by id, and clears them again on unbind.
 */
package com.elbebex.mastersim.view.wallet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has the wrong type.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.rewardSwipe = Utils.findRequiredViewAsType(source, R.id.reward_swipe, "field 'rewardSwipe'", SwipeRefreshLayout.class);
    target.rewardList = Utils.findRequiredViewAsType(source, R.id.reward_list, "field 'rewardList'", RecyclerView.class);
    target.noReward = Utils.findRequiredViewAsType(source, R.id.no_reward, "field 'noReward'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the binding from keeping the views alive; the activity must not
    // touch these fields after unbind.
    target.backButton = null;
    target.toolbarTitle = null;
    target.rewardSwipe = null;
    target.rewardList = null;
    target.noReward = null;
  }
}
