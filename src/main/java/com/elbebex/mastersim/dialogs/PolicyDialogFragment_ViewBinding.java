/*
 * Wires the six views that PolicyDialogFragment uses from the layout passed to ButterKnife.bind:
 * two tab labels, two WebViews and two buttons. Each lookup is required, so a missing id or a view
 * of another class fails at bind time, and the quoted field name appears in the message.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class PolicyDialogFragment_ViewBinding implements Unbinder {
    private PolicyDialogFragment target;

    public PolicyDialogFragment_ViewBinding(PolicyDialogFragment target, View source) {
        this.target = target;

        target.userAgreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'userAgreement'", TextView.class);
        target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
        target.dialogAgreement = Utils.findRequiredViewAsType(source, R.id.dialog_agreement, "field 'dialogAgreement'", WebView.class);
        target.dialogPrivacy = Utils.findRequiredViewAsType(source, R.id.dialog_privacy, "field 'dialogPrivacy'", WebView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing this.target before the fields makes unbind one-shot: the fragment calls it from
        // onDestroyView, and any repeat call throws.
        PolicyDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userAgreement = null;
        target.privacy = null;
        target.dialogAgreement = null;
        target.dialogPrivacy = null;
        target.confirmButton = null;
        target.cancelButton = null;
    }
}
