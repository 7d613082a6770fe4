/*
 * Connects the six views of the notify layout to the package-visible fields of a
 * CommonNotifyDialogFragment, and sets them to null on unbind. ButterKnife.bind(this, view) in the
 * fragment's onCreateView builds this class with the inflated view as source. Because of that,
 * both the vertical and the horizontal layouts must provide every id listed here.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CommonNotifyDialogFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    private CommonNotifyDialogFragment target;

    public CommonNotifyDialogFragment_ViewBinding(CommonNotifyDialogFragment target, View source) {
        this.target = target;
        target.dialogRoot = Utils.findRequiredViewAsType(source, R.id.dialog_root, "field 'dialogRoot'", LinearLayout.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
        // A missing check_box view, or one that is not an AppCompatCheckBox, makes this throw with
        // the quoted field name in the message.
        target.appCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'appCompatCheckBox'", AppCompatCheckBox.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CommonNotifyDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields means a second unbind throws instead of repeating the
        // work.
        this.target = null;
        target.dialogRoot = null;
        target.dialogTitle = null;
        target.dialogContent = null;
        target.confirmButton = null;
        target.cancelButton = null;
        target.appCompatCheckBox = null;
    }
}
