/*
 * Binds eight views from a FreeTrafficActivity layout into its fields by resource id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. The two-argument form accepts any root view. unbind nulls
 * every bound field and can succeed only once.
 */
package com.elbebex.mastersim.view.freetraffic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class FreeTrafficActivity_ViewBinding implements Unbinder {
  private FreeTrafficActivity target;

  public FreeTrafficActivity_ViewBinding(FreeTrafficActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeTrafficActivity_ViewBinding(FreeTrafficActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, and the quoted
    // field name appears in that error. Layout changes must therefore keep these ids and view
    // types.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", LinearLayout.class);
    target.actionMore = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_more, "field 'actionMore'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.free_traffic_type_title, "field 'cardType'", TextView.class);
    target.savedTrafficAmount = Utils.findRequiredViewAsType(source, R.id.saved_traffic_amount, "field 'savedTrafficAmount'", LinearLayout.class);
    target.savedCostAmount = Utils.findRequiredViewAsType(source, R.id.saved_cost_amount, "field 'savedCostAmount'", LinearLayout.class);
    target.freeTrafficAppContainer = Utils.findRequiredViewAsType(source, R.id.free_traffic_app, "field 'freeTrafficAppContainer'", LinearLayout.class);
    target.trafficShare = Utils.findRequiredViewAsType(source, R.id.traffic_share, "field 'trafficShare'", TextView.class);
    target.trafficReopen = Utils.findRequiredViewAsType(source, R.id.traffic_reopen, "field 'trafficReopen'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeTrafficActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.actionMore = null;
    target.cardType = null;
    target.savedTrafficAmount = null;
    target.savedCostAmount = null;
    target.freeTrafficAppContainer = null;
    target.trafficShare = null;
    target.trafficReopen = null;
  }
}
