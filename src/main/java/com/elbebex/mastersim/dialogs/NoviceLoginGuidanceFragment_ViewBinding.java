/*
 * Looks up the confirm_button view in the inflated source and stores it as the confirmButton of a
 * NoviceLoginGuidanceFragment, then on unbind releases both the fragment and the field. A second
 * unbind throws because the target reference is already null.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class NoviceLoginGuidanceFragment_ViewBinding implements Unbinder {
    private NoviceLoginGuidanceFragment target;

    public NoviceLoginGuidanceFragment_ViewBinding(NoviceLoginGuidanceFragment target, View source) {
        this.target = target;

        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    }

    @Override
    public void unbind() {
        NoviceLoginGuidanceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmButton = null;
    }
}
