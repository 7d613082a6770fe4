/*
 * Binds the three TextViews of a NewPolicyDialogFragment layout to its fields when constructed,
 * and nulls them again on unbind. The constructor must be given an inflated view that contains all
 * three ids. Unbind can be called only once: it clears target first, so a second call finds it
 * null and throws.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class NewPolicyDialogFragment_ViewBinding implements Unbinder {
    private NewPolicyDialogFragment target;

    public NewPolicyDialogFragment_ViewBinding(NewPolicyDialogFragment target, View source) {
        this.target = target;

        target.upgardeContent = Utils.findRequiredViewAsType(source, R.id.tv_agree_content, "field 'upgardeContent'", TextView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.agree, "field 'confirmButton'", TextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.disagree, "field 'cancelButton'", TextView.class);
    }

    @Override
    public void unbind() {
        NewPolicyDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.upgardeContent = null;
        target.confirmButton = null;
        target.cancelButton = null;
    }
}
