/*
 * Connects views from a MineParentFragment's layout to the fragment's fields and later clears
 * them, following Butter Knife's Unbinder contract. The constructor looks up each view by id
 * inside the given root view and stores it in the matching field. unbind clears those same fields
 * and the saved target, and it works only once per binding object.
 */
package com.elbebex.mastersim.view.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class MineParentFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment. It becomes null after the first unbind, and that null
   * marks the binding as cleared.
   */
  private MineParentFragment target;

  public MineParentFragment_ViewBinding(MineParentFragment target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException that names the quoted field if the id
    // is missing under source. The typed variant also fails if the view found is not of the
    // requested class.
    target.personalInfo = Utils.findRequiredViewAsType(source, R.id.personal_info, "field 'personalInfo'", FrameLayout.class);
    target.personalAmountClaim = Utils.findRequiredViewAsType(source, R.id.personal_amount_claim, "field 'personalAmountClaim'", FrameLayout.class);
    target.amountPanel1 = Utils.findRequiredViewAsType(source, R.id.widget_amount_panel1, "field 'amountPanel1'", LinearLayout.class);
    target.amountPanel2 = Utils.findRequiredViewAsType(source, R.id.widget_amount_panel2, "field 'amountPanel2'", LinearLayout.class);
    // The three divider fields are fetched as plain View, so any widget type with that id is
    // accepted.
    target.amountDiv2 = Utils.findRequiredView(source, R.id.widget_amount_div2, "field 'amountDiv2'");
    target.amountPanel3 = Utils.findRequiredViewAsType(source, R.id.widget_amount_panel3, "field 'amountPanel3'", LinearLayout.class);
    target.trafficFreeDiv = Utils.findRequiredViewAsType(source, R.id.traffic_free_div, "field 'trafficFreeDiv'", FrameLayout.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", FrameLayout.class);
    target.activityCenter = Utils.findRequiredViewAsType(source, R.id.activity_center, "field 'activityCenter'", FrameLayout.class);
    target.inviteDiv = Utils.findRequiredView(source, R.id.invite_div, "field 'inviteDiv'");
    target.servicesCenter = Utils.findRequiredViewAsType(source, R.id.services_center, "field 'servicesCenter'", FrameLayout.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", FrameLayout.class);
    target.orderDiv = Utils.findRequiredView(source, R.id.order_div, "field 'orderDiv'");
  }

  @Override
  public void unbind() {
    MineParentFragment target = this.target;
    // A second unbind reaches this check and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are reset, so the binding already counts as released
    // while the resets below run.
    this.target = null;

    target.personalInfo = null;
    target.personalAmountClaim = null;
    target.amountPanel1 = null;
    target.amountPanel2 = null;
    target.amountDiv2 = null;
    target.amountPanel3 = null;
    target.trafficFreeDiv = null;
    target.invite = null;
    target.activityCenter = null;
    target.inviteDiv = null;
    target.servicesCenter = null;
    target.order = null;
    target.orderDiv = null;
  }
}
