/*
 * Looks up the eight views of a CtSignDialogFragment under a given root view and stores them in
 * the fragment's fields, then clears those fields again on unbind. All lookups happen at once in
 * the constructor, so the fields are usable right after it returns. unbind drops this object's
 * hold on the fragment before nulling the fields, so the binding can be released only once.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CtSignDialogFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind; null afterwards marks the binding
     * as spent.
     */
    private CtSignDialogFragment target;

    public CtSignDialogFragment_ViewBinding(CtSignDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not the
        // requested class; the quoted field name is used only to make that error message readable.
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
        target.activityStatus = Utils.findRequiredViewAsType(source, R.id.activity_status, "field 'activityStatus'", TextView.class);
        target.leftTraffic = Utils.findRequiredViewAsType(source, R.id.left_traffic, "field 'leftTraffic'", TextView.class);
        target.leftTrafficGot = Utils.findRequiredViewAsType(source, R.id.left_traffic_got, "field 'leftTrafficGot'", TextView.class);
        target.dialogHintText = Utils.findRequiredViewAsType(source, R.id.dialog_hint_text, "field 'dialogHintText'", TextView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
        target.closeTop = Utils.findRequiredViewAsType(source, R.id.close_top, "field 'closeTop'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CtSignDialogFragment target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing,
        // so callers must unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTitle = null;
        target.dialogContent = null;
        target.activityStatus = null;
        target.leftTraffic = null;
        target.leftTrafficGot = null;
        target.dialogHintText = null;
        target.confirmButton = null;
        target.closeTop = null;
    }
}
