/*
 * Connects a TrafficUsageChargeOnlyFragment to the charge button in its inflated layout, and keeps
 * the fragment reference so that unbind can release the view later.
 */
package com.elbebex.mastersim.view.main.trafficusage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

/**
 * Binds amountChargeButton from the given view. unbind clears it, and a second unbind throws
 * IllegalStateException.
 */
public class TrafficUsageChargeOnlyFragment_ViewBinding implements Unbinder {
  private TrafficUsageChargeOnlyFragment target;

  public TrafficUsageChargeOnlyFragment_ViewBinding(TrafficUsageChargeOnlyFragment target,
      View source) {
    this.target = target;

    // The lookup needs R.id.amount_charge_button to exist in source as a TextView, so a missing or
    // mismatched view fails here, during construction.
    target.amountChargeButton = Utils.findRequiredViewAsType(source, R.id.amount_charge_button, "field 'amountChargeButton'", TextView.class);
  }

  @Override
  public void unbind() {
    TrafficUsageChargeOnlyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountChargeButton = null;
  }
}
