/*
 * Connects six views found under a source view to the matching package-visible fields of a
 * CommonAuthorizeDialogFragment, and clears them again on unbind. The constructor does every
 * lookup at once, so the layout passed as source must hold each listed id with a compatible view
 * type. One instance serves a single bind and unbind cycle.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CommonAuthorizeDialogFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value here marks the bindings as cleared.
     */
    private CommonAuthorizeDialogFragment target;

    public CommonAuthorizeDialogFragment_ViewBinding(CommonAuthorizeDialogFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view cannot be cast, and the
        // quoted field text is used in that error message.
        target.dialogRoot = Utils.findRequiredViewAsType(source, R.id.dialog_root, "field 'dialogRoot'", LinearLayout.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
        target.dialogHint = Utils.findRequiredViewAsType(source, R.id.dialog_hint, "field 'dialogHint'", TextView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CommonAuthorizeDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later unbind call hits the exception above.
        this.target = null;
        target.dialogRoot = null;
        target.dialogTitle = null;
        target.dialogContent = null;
        target.dialogHint = null;
        target.confirmButton = null;
        target.cancelButton = null;
    }
}
