/*
 * Binds the confirm button, close icon and amount text of an InviteRewardDialogFragment under a
 * given root view, and nulls them on unbind. The fragment creates this through ButterKnife.bind in
 * onCreateView and calls unbind from onDestroyView.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class InviteRewardDialogFragment_ViewBinding implements Unbinder {
    private InviteRewardDialogFragment target;

    public InviteRewardDialogFragment_ViewBinding(InviteRewardDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view has another class, so
        // the layout must contain all three ids.
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageView.class);
        target.contentData = Utils.findRequiredViewAsType(source, R.id.content_data, "field 'contentData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteRewardDialogFragment target = this.target;
        // A repeated unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmButton = null;
        target.closeBtn = null;
        target.contentData = null;
    }
}
