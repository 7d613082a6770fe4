/*
 * Binds the seven view fields of WaitingDialogFragment from the inflated layout and nulls them on
 * unbind. Each lookup is required and fails if the id is absent or has the wrong type, so the
 * layout must contain every id listed here.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class WaitingDialogFragment_ViewBinding implements Unbinder {
    private WaitingDialogFragment target;

    public WaitingDialogFragment_ViewBinding(WaitingDialogFragment target, View source) {
        this.target = target;

        target.dialogCloseButton = Utils.findRequiredViewAsType(source, R.id.dialog_close_button, "field 'dialogCloseButton'", ImageView.class);
        target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
        target.dialogContent1 = Utils.findRequiredViewAsType(source, R.id.dialog_content1, "field 'dialogContent1'", TextView.class);
        target.dialogContent2 = Utils.findRequiredViewAsType(source, R.id.dialog_content2, "field 'dialogContent2'", TextView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", LinearLayout.class);
        target.confirmButtonText = Utils.findRequiredViewAsType(source, R.id.confirm_button_text, "field 'confirmButtonText'", TextView.class);
        target.confirmButtonHint = Utils.findRequiredViewAsType(source, R.id.confirm_button_hint, "field 'confirmButtonHint'", TextView.class);
    }

    @Override
    public void unbind() {
        WaitingDialogFragment target = this.target;
        // Throws on a second call, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at once instead of
        // touching a fragment that was already released.
        this.target = null;

        // Nulling the fields lets the fragment drop its references to views after onDestroyView.
        target.dialogCloseButton = null;
        target.dialogContent = null;
        target.dialogContent1 = null;
        target.dialogContent2 = null;
        target.confirmButton = null;
        target.confirmButtonText = null;
        target.confirmButtonHint = null;
    }
}
