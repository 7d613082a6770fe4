/*
 * Connects the nine view fields of ScratchDialogFragment to views in an inflated layout and clears
 * them again. The constructor looks up each id under the given root view and assigns it, and
 * unbind nulls the same fields and forgets the target. ScratchDialogFragment gets this object from
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class ScratchDialogFragment_ViewBinding implements Unbinder {
    private ScratchDialogFragment target;

    @UiThread
    public ScratchDialogFragment_ViewBinding(ScratchDialogFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type, so a layout that drops or changes a view breaks the dialog at bind time
        // instead of at first use.
        target.clickScratchView = Utils.findRequiredViewAsType(source, R.id.click_scratch_view, "field 'clickScratchView'", LinearLayout.class);
        target.scratchView = Utils.findRequiredViewAsType(source, R.id.scratch_view, "field 'scratchView'", ImageView.class);
        target.resultView = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'resultView'", ImageView.class);
        target.confirmButtonView = Utils.findRequiredViewAsType(source, R.id.confirm_button_view, "field 'confirmButtonView'", LinearLayout.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
        target.resultViewCharge = Utils.findRequiredViewAsType(source, R.id.result_view_charge, "field 'resultViewCharge'", LinearLayout.class);
        target.resultMessageCharge = Utils.findRequiredViewAsType(source, R.id.result_message_charge, "field 'resultMessageCharge'", TextView.class);
        target.resultViewError = Utils.findRequiredViewAsType(source, R.id.result_view_error, "field 'resultViewError'", LinearLayout.class);
        target.resultMessageError = Utils.findRequiredViewAsType(source, R.id.result_message_error, "field 'resultMessageError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScratchDialogFragment target = this.target;
        // A second unbind throws, so it must run exactly once per bind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so this object cannot be used again after
        // unbinding.
        this.target = null;

        target.clickScratchView = null;
        target.scratchView = null;
        target.resultView = null;
        target.confirmButtonView = null;
        target.confirmButton = null;
        target.resultViewCharge = null;
        target.resultMessageCharge = null;
        target.resultViewError = null;
        target.resultMessageError = null;
    }
}
