/*
 * Binds the progress_spinner ImageView to ProgressDialogFragment.progressSpinner and clears it on
 * unbind. The fragment cancels the spinner's animation before calling unbind, because the field is
 * null afterwards. Unbinding twice throws.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class ProgressDialogFragment_ViewBinding implements Unbinder {
    private ProgressDialogFragment target;

    public ProgressDialogFragment_ViewBinding(ProgressDialogFragment target, View source) {
        this.target = target;

        target.progressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_spinner, "field 'progressSpinner'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProgressDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressSpinner = null;
    }
}
