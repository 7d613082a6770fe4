/*
 * Finds each coin store screen view by id under a root view and stores it in the matching field of
 * the activity, then nulls those fields again in unbind. The one-argument constructor uses the
 * window's decor view as the root, so it can only succeed once the activity's content view has
 * been set. Every lookup is required and checks the type, so a missing id or a view of another
 * class makes construction throw. unbind works once per binding.
 */
package com.elbebex.mastersim.view.coinstore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CoinStoreActivity_ViewBinding implements Unbinder {
  private CoinStoreActivity target;

  @UiThread
  public CoinStoreActivity_ViewBinding(CoinStoreActivity target) {
    // The decor view holds the whole window, so ids set through the activity's content view are
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinStoreActivity_ViewBinding(CoinStoreActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.rewardSwipe = Utils.findRequiredViewAsType(source, R.id.reward_swipe, "field 'rewardSwipe'", SwipeRefreshLayout.class);
    target.rewardList = Utils.findRequiredViewAsType(source, R.id.reward_list, "field 'rewardList'", RecyclerView.class);
    target.toolbarTitleMore = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_more, "field 'toolbarTitleMore'", TextView.class);
    target.noReward = Utils.findRequiredViewAsType(source, R.id.no_reward, "field 'noReward'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinStoreActivity target = this.target;
    // The target is read into a local and the field is cleared before the views are nulled, so a
    // second unbind fails here instead of clearing an activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
    target.rewardSwipe = null;
    target.rewardList = null;
    target.toolbarTitleMore = null;
    target.noReward = null;
  }
}
