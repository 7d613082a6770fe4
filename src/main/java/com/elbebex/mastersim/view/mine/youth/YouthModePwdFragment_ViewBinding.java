/*
 * Connects the views of a YouthModePwdFragment's layout to its fields and disconnects them again.
 * The constructor looks up the title, the code input, its error text and four code TextViews under
 * the given root view and stores them on the fragment. unbind later nulls the same fields and can
 * run only once per binding.
 */
package com.elbebex.mastersim.view.mine.youth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class YouthModePwdFragment_ViewBinding implements Unbinder {
    private YouthModePwdFragment target;

    public YouthModePwdFragment_ViewBinding(YouthModePwdFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing from source or
        // the view has another type, so the layout must hold all seven views.
        target.youthModePwdTitle = Utils.findRequiredViewAsType(source, R.id.youth_mode_pwd_title, "field 'youthModePwdTitle'", TextView.class);
        target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_edit, "field 'verifyCodeEdit'", EditText.class);
        target.verifyCodeError = Utils.findRequiredViewAsType(source, R.id.verify_code_error, "field 'verifyCodeError'", TextView.class);
        target.code1 = Utils.findRequiredViewAsType(source, R.id.code1, "field 'code1'", TextView.class);
        target.code2 = Utils.findRequiredViewAsType(source, R.id.code2, "field 'code2'", TextView.class);
        target.code3 = Utils.findRequiredViewAsType(source, R.id.code3, "field 'code3'", TextView.class);
        target.code4 = Utils.findRequiredViewAsType(source, R.id.code4, "field 'code4'", TextView.class);
    }

    @Override
    public void unbind() {
        YouthModePwdFragment target = this.target;
        // The target is dropped before the fields are cleared, so a second unbind call throws
        // instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.youthModePwdTitle = null;
        target.verifyCodeEdit = null;
        target.verifyCodeError = null;
        target.code1 = null;
        target.code2 = null;
        target.code3 = null;
        target.code4 = null;
    }
}
