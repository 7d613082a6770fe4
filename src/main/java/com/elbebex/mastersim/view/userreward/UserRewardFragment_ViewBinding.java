/*
 * Looks up the views of a UserRewardFragment layout with ButterKnife and stores them in the
 * fragment's fields. The constructor resolves each id inside the given root view. unbind nulls the
 * same seven fields, so the fragment no longer holds views once its layout is gone.
 */
package com.elbebex.mastersim.view.userreward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class UserRewardFragment_ViewBinding implements Unbinder {
  private UserRewardFragment target;

  public UserRewardFragment_ViewBinding(UserRewardFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, fails here, and the
    // quoted field name goes into the error message.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.reward_list, "field 'rewardRecyclerView'", RecyclerView.class);
    target.noReward = Utils.findRequiredViewAsType(source, R.id.no_reward, "field 'noReward'", FrameLayout.class);
    target.amountValue = Utils.findRequiredViewAsType(source, R.id.amount_value, "field 'amountValue'", TextView.class);
    target.amountMeasurement = Utils.findRequiredViewAsType(source, R.id.amount_measurement, "field 'amountMeasurement'", TextView.class);
    target.amountDescription = Utils.findRequiredViewAsType(source, R.id.amount_description, "field 'amountDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    UserRewardFragment target = this.target;
    // Only the first unbind succeeds; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
    target.rewardRecyclerView = null;
    target.noReward = null;
    target.amountValue = null;
    target.amountMeasurement = null;
    target.amountDescription = null;
  }
}
