/*
 * Connects the nine view fields of an OperationCardSingleView to views looked up under a source
 * view, and later disconnects them. Every lookup happens during construction, so a missing id or a
 * wrong view type fails at once rather than on first use. unbind must come after construction and
 * works on the target the constructor stored.
 */
package com.elbebex.mastersim.view.main.optcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

/**
 * Holds view references for an OperationCardSingleView. The constructor assigns each view field
 * from source by its id, and unbind clears them again.
 */
public class OperationCardSingleView_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which object to clear; it is null once unbind has run.
   */
  private OperationCardSingleView target;

  public OperationCardSingleView_ViewBinding(OperationCardSingleView target, View source) {
    this.target = target;

    // The quoted text names the field in the exception ButterKnife throws when the id is absent
    // under source or the view is not an ImageView.
    target.trafficStamp = Utils.findRequiredViewAsType(source, R.id.home_stamp, "field 'trafficStamp'", ImageView.class);
    target.activityLeft = Utils.findRequiredViewAsType(source, R.id.activity_left, "field 'activityLeft'", RelativeLayout.class);
    target.leftTraffic = Utils.findRequiredViewAsType(source, R.id.left_traffic, "field 'leftTraffic'", TextView.class);
    target.leftTrafficMeasure = Utils.findRequiredViewAsType(source, R.id.left_traffic_measure, "field 'leftTrafficMeasure'", TextView.class);
    target.activityStatus = Utils.findRequiredViewAsType(source, R.id.activity_status, "field 'activityStatus'", TextView.class);
    target.progressElementContainer = Utils.findRequiredViewAsType(source, R.id.progress_element_container, "field 'progressElementContainer'", LinearLayout.class);
    target.trafficProgress = Utils.findRequiredViewAsType(source, R.id.traffic_progress, "field 'trafficProgress'", ProgressBar.class);
    target.privilegeButton = Utils.findRequiredViewAsType(source, R.id.privilege_button, "field 'privilegeButton'", LinearLayout.class);
    // Ids and field names need not match, as here and with home_stamp for trafficStamp; only the
    // id in each call drives the lookup.
    target.privilegeButtonText = Utils.findRequiredViewAsType(source, R.id.privilege_button_up_text, "field 'privilegeButtonText'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationCardSingleView target = this.target;
    // unbind may run only once. The target reference is cleared before the fields, so a second
    // call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nine fields in the constructor's order, so the views are no longer reachable
    // through target.
    target.trafficStamp = null;
    target.activityLeft = null;
    target.leftTraffic = null;
    target.leftTrafficMeasure = null;
    target.activityStatus = null;
    target.progressElementContainer = null;
    target.trafficProgress = null;
    target.privilegeButton = null;
    target.privilegeButtonText = null;
  }
}
