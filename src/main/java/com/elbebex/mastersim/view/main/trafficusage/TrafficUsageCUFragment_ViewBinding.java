/*
 * Connects the usage fragment's three view fields to views in its inflated layout and clears them
 * again. The constructor looks up each view by id and casts it, and findRequiredViewAsType throws
 * when a view is missing or has another type, naming the field in the message. unbind sets the
 * fields and the stored target to null, and a second call throws because the target is already
 * gone.
 */
package com.elbebex.mastersim.view.main.trafficusage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class TrafficUsageCUFragment_ViewBinding implements Unbinder {
  private TrafficUsageCUFragment target;

  public TrafficUsageCUFragment_ViewBinding(TrafficUsageCUFragment target, View source) {
    this.target = target;

    target.amountChargeButton = Utils.findRequiredViewAsType(source, R.id.amount_charge_button, "field 'amountChargeButton'", TextView.class);
    target.amountPanel1 = Utils.findRequiredViewAsType(source, R.id.widget_amount_panel1, "field 'amountPanel1'", LinearLayout.class);
    target.amountPanel2 = Utils.findRequiredViewAsType(source, R.id.widget_amount_panel2, "field 'amountPanel2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrafficUsageCUFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountChargeButton = null;
    target.amountPanel1 = null;
    target.amountPanel2 = null;
  }
}
