/*
 * Connects OperationCardNotMasterView's @BindView fields to views in an inflated layout and clears
 * them again. The constructor looks up each id under source and casts it to the field's type.
 * unbind nulls the same fields and may run only once per binding.
 */
package com.elbebex.mastersim.view.main.optcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class OperationCardNotMasterView_ViewBinding implements Unbinder {
    private OperationCardNotMasterView target;

    /**
     * Utils.findRequiredViewAsType throws an exception naming the field when an id is absent or
     * its view has another type. The layout must therefore contain all ten ids with matching view
     * classes.
     */
    public OperationCardNotMasterView_ViewBinding(OperationCardNotMasterView target, View source) {
        this.target = target;

        target.myCoinPanel = Utils.findRequiredViewAsType(source, R.id.my_coin_panel, "field 'myCoinPanel'", LinearLayout.class);
        target.notMasterNoGetTraffic = Utils.findRequiredViewAsType(source, R.id.not_master_no_get_traffic, "field 'notMasterNoGetTraffic'", TextView.class);

        target.notMasterTrafficGetStatusContainer = Utils.findRequiredViewAsType(source, R.id.not_master_traffic_get_status_container, "field 'notMasterTrafficGetStatusContainer'", RelativeLayout.class);
        target.notMasterCumulativeNumText = Utils.findRequiredViewAsType(source, R.id.not_master_cumulative_num_text, "field 'notMasterCumulativeNumText'", TextView.class);
        target.notMasterLayout = Utils.findRequiredViewAsType(source, R.id.not_master_layout, "field 'notMasterLayout'", RelativeLayout.class);
        target.notMasterProgressBar = Utils.findRequiredViewAsType(source, R.id.not_master_traffic_progress, "field 'notMasterProgressBar'", ProgressBar.class);
        target.notMasterElementContainer = Utils.findRequiredViewAsType(source, R.id.not_master_progress_element_container, "field 'notMasterElementContainer'", LinearLayout.class);
        target.myCoinCount = Utils.findRequiredViewAsType(source, R.id.my_coin_count, "field 'myCoinCount'", TextView.class);
        target.privilegeButton = Utils.findRequiredViewAsType(source, R.id.privilege_button, "field 'privilegeButton'", LinearLayout.class);
        target.privilegeButtonText = Utils.findRequiredViewAsType(source, R.id.privilege_button_up_text, "field 'privilegeButtonText'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind finds null and throws
        // IllegalStateException instead of clearing twice.
        OperationCardNotMasterView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the card's view fields are null. Render steps that dereference them without a
        // null check, such as the coin count text, would then throw.
        target.myCoinPanel = null;
        target.notMasterNoGetTraffic = null;

        target.notMasterTrafficGetStatusContainer = null;
        target.notMasterCumulativeNumText = null;
        target.notMasterLayout = null;
        target.notMasterProgressBar = null;
        target.notMasterElementContainer = null;
        target.myCoinCount = null;
        target.privilegeButton = null;
        target.privilegeButtonText = null;
    }
}
