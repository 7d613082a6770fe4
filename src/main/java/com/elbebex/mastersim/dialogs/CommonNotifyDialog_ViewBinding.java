/*
 * Connects the four views of dialog_common_notify to the fields of a CommonNotifyDialog and sets
 * them to null on unbind.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CommonNotifyDialog_ViewBinding implements Unbinder {
    private CommonNotifyDialog target;

    /**
     * Used by ButterKnife.bind(dialog). The views are searched under the window's decor view, so
     * the window must exist and the content view must already be set.
     */
    public CommonNotifyDialog_ViewBinding(CommonNotifyDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonNotifyDialog_ViewBinding(CommonNotifyDialog target, View source) {
        this.target = target;
        // Throws if an id is missing or holds a view of the wrong type, naming the field in the
        // message.
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CommonNotifyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A cleared target makes any repeated unbind throw.
        this.target = null;
        target.dialogTitle = null;
        target.dialogContent = null;
        target.confirmButton = null;
        target.cancelButton = null;
    }
}
