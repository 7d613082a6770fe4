/*
 * Fills each of the card's eleven view fields by looking up its resource id in the source view and
 * assigning it directly, and unbind later sets the same eleven fields back to null. The card
 * creates this binding when it calls ButterKnife.bind right after inflating its layout, so every
 * lookup runs against that layout. Required lookups mean a missing or wrongly typed view fails
 * here, at bind time, instead of leaving a null field for the render code to skip.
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
 * Binds the card's view fields from the inflated layout, and clears them again on unbind.
 */
public class OperationCardNormalView_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields; null marks bindings already cleared.
   */
  private OperationCardNormalView target;

  /**
   * source is the inflated card layout. Fields are written directly, so they must stay non-private
   * in the card.
   */
  public OperationCardNormalView_ViewBinding(OperationCardNormalView target, View source) {
    this.target = target;

    target.trafficStamp = Utils.findRequiredViewAsType(source, R.id.home_stamp, "field 'trafficStamp'", ImageView.class);
    target.activityLeft = Utils.findRequiredViewAsType(source, R.id.activity_left, "field 'activityLeft'", RelativeLayout.class);
    target.leftTraffic = Utils.findRequiredViewAsType(source, R.id.left_traffic, "field 'leftTraffic'", TextView.class);
    target.leftTrafficMeasure = Utils.findRequiredViewAsType(source, R.id.left_traffic_measure, "field 'leftTrafficMeasure'", TextView.class);
    target.activityStatus = Utils.findRequiredViewAsType(source, R.id.activity_status, "field 'activityStatus'", TextView.class);
    target.progressElementContainer = Utils.findRequiredViewAsType(source, R.id.progress_element_container, "field 'progressElementContainer'", LinearLayout.class);
    target.trafficProgress = Utils.findRequiredViewAsType(source, R.id.traffic_progress, "field 'trafficProgress'", ProgressBar.class);
    target.myCoinPanel = Utils.findRequiredViewAsType(source, R.id.my_coin_panel, "field 'myCoinPanel'", LinearLayout.class);
    target.myCoinCount = Utils.findRequiredViewAsType(source, R.id.my_coin_count, "field 'myCoinCount'", TextView.class);
    target.privilegeButton = Utils.findRequiredViewAsType(source, R.id.privilege_button, "field 'privilegeButton'", LinearLayout.class);
    target.privilegeButtonText = Utils.findRequiredViewAsType(source, R.id.privilege_button_up_text, "field 'privilegeButtonText'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationCardNormalView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the guard above.
    this.target = null;

    // After this the card's null checks skip rendering, and the card no longer holds references
    // into the layout.
    target.trafficStamp = null;
    // Order among these assignments does not matter; each only drops one reference.
    target.activityLeft = null;
    target.leftTraffic = null;
    target.leftTrafficMeasure = null;
    target.activityStatus = null;
    target.progressElementContainer = null;
    target.trafficProgress = null;
    target.myCoinPanel = null;
    target.myCoinCount = null;
    target.privilegeButton = null;
    target.privilegeButtonText = null;
  }
}
