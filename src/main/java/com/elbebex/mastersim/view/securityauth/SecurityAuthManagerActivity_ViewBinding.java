/*
 * Looks up the five views of SecurityAuthManagerActivity by resource id, writes them into its
 * fields, and clears those fields again on unbind. Every lookup is required: a missing id, or a
 * view of the wrong class, throws at bind time with the quoted field name in the message.
 */
package com.elbebex.mastersim.view.securityauth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class SecurityAuthManagerActivity_ViewBinding implements Unbinder {
  private SecurityAuthManagerActivity target;

  /**
   * Searches the whole window through its decor view, so the content view has to be set before
   * this runs.
   */
  public SecurityAuthManagerActivity_ViewBinding(SecurityAuthManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityAuthManagerActivity_ViewBinding(SecurityAuthManagerActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarManager = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_more, "field 'toolbarManager'", TextView.class);
    target.rewardList = Utils.findRequiredViewAsType(source, R.id.reward_list, "field 'rewardList'", RecyclerView.class);
    target.noReward = Utils.findRequiredViewAsType(source, R.id.no_reward, "field 'noReward'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SecurityAuthManagerActivity target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
    target.toolbarManager = null;
    target.rewardList = null;
    target.noReward = null;
  }
}
