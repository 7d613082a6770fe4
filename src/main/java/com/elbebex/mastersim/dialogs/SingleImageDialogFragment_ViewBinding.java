/*
 * Binds the four view fields of SingleImageDialogFragment to views in the inflated layout, and
 * clears them again on unbind. The constructor looks each view up by id and fails if one is
 * missing.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class SingleImageDialogFragment_ViewBinding implements Unbinder {
    private SingleImageDialogFragment target;

    public SingleImageDialogFragment_ViewBinding(SingleImageDialogFragment target, View source) {
        this.target = target;

        target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", ImageView.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageView.class);
        target.closeBtnTop = Utils.findRequiredViewAsType(source, R.id.close_top, "field 'closeBtnTop'", ImageView.class);
        target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    }

    @Override
    public void unbind() {
        SingleImageDialogFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card = null;
        target.closeBtn = null;
        target.closeBtnTop = null;
        target.verticalLine = null;
    }
}
