/*
 * Assigns the twelve @BindView fields of OperationCardWhiteGoldView from the card layout and
 * clears them again. ButterKnife.bind(this, relativeLayout) in the card's initViews finds this
 * class by name and calls its constructor with the inflated layout as source, so every field is
 * set before that method subscribes to clicks. The fields are package-private, so this class has
 * to be in the card's package. unbind reverses the assignments once.
 */
package com.elbebex.mastersim.view.main.optcard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class OperationCardWhiteGoldView_ViewBinding implements Unbinder {
  private OperationCardWhiteGoldView target;

  public OperationCardWhiteGoldView_ViewBinding(OperationCardWhiteGoldView target, View source) {
    this.target = target;

    target.trafficStamp = Utils.findRequiredViewAsType(source, R.id.home_stamp, "field 'trafficStamp'", ImageView.class);
    target.homeComboUpgrade = Utils.findRequiredViewAsType(source, R.id.home_upgrade, "field 'homeComboUpgrade'", ImageView.class);
    // Typed as ViewGroup, so any ViewGroup the layout places under this id passes the type check;
    // the card only toggles its visibility.
    target.whiteGoldLayout = Utils.findRequiredViewAsType(source, R.id.cu_white_gold_layout, "field 'whiteGoldLayout'", ViewGroup.class);
    target.whiteGoldStatus = Utils.findRequiredViewAsType(source, R.id.cu_white_gold_status, "field 'whiteGoldStatus'", LinearLayout.class);
    target.whiteGoldStatusText = Utils.findRequiredViewAsType(source, R.id.cu_white_gold_status_text, "field 'whiteGoldStatusText'", TextView.class);
    target.whiteGoldProgressBar = Utils.findRequiredViewAsType(source, R.id.cu_white_gold_traffic_progress, "field 'whiteGoldProgressBar'", ProgressBar.class);
    // This row and the next are the node row and background row that
    // renderProgressElementWhiteGold empties and refills on each render.
    target.whiteGoldElementContainer = Utils.findRequiredViewAsType(source, R.id.cu_white_gold_progress_element_container, "field 'whiteGoldElementContainer'", LinearLayout.class);
    target.whiteGoldBackgroundContainer = Utils.findRequiredViewAsType(source, R.id.cu_white_gold_progress_bg_container, "field 'whiteGoldBackgroundContainer'", LinearLayout.class);
    target.myCoinPanel = Utils.findRequiredViewAsType(source, R.id.my_coin_panel, "field 'myCoinPanel'", LinearLayout.class);
    // renderCardActivity sets text on myCoinCount and whiteGoldStatusText without a null check, so
    // it must not run before this constructor or after unbind.
    target.myCoinCount = Utils.findRequiredViewAsType(source, R.id.my_coin_count, "field 'myCoinCount'", TextView.class);
    target.privilegeButton = Utils.findRequiredViewAsType(source, R.id.privilege_button, "field 'privilegeButton'", LinearLayout.class);
    target.privilegeButtonText = Utils.findRequiredViewAsType(source, R.id.privilege_button_up_text, "field 'privilegeButtonText'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationCardWhiteGoldView target = this.target;
    // unbind may run only once. The target reference is cleared first, so a second call throws.
    // Every field assigned in the constructor must be set back to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trafficStamp = null;
    target.homeComboUpgrade = null;
    target.whiteGoldLayout = null;
    target.whiteGoldStatus = null;
    target.whiteGoldStatusText = null;
    target.whiteGoldProgressBar = null;
    target.whiteGoldElementContainer = null;
    target.whiteGoldBackgroundContainer = null;
    target.myCoinPanel = null;
    target.myCoinCount = null;
    target.privilegeButton = null;
    target.privilegeButtonText = null;
  }
}
