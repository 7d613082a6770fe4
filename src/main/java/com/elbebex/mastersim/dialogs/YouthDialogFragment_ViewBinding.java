/*
 * Connects YouthDialogFragment's bound view fields to the views of an inflated layout and later
 * clears them, as the Unbinder that ButterKnife.bind returns. The constructor looks up each view
 * by id and type, failing at once if one is missing or of the wrong class, and unbind undoes
 * exactly those assignments.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class YouthDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private YouthDialogFragment target;

    public YouthDialogFragment_ViewBinding(YouthDialogFragment target, View source) {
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
        YouthDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // After this, code touching the fragment's view fields after onDestroyView gets null.
            this.target = null;
            target.dialogCloseButton = null;
            target.dialogContent = null;
            target.dialogContent1 = null;
            target.dialogContent2 = null;
            target.confirmButton = null;
            target.confirmButtonText = null;
            target.confirmButtonHint = null;
        }
    }
}
