/*
 * Binds nine views of a MoneyDialogFragment (eight text views and a close icon) from a given root
 * view into the fragment's fields, and nulls them all on unbind. All lookups run in the
 * constructor, so the fields are ready as soon as it returns. unbind releases this object's
 * reference to the fragment first, so a second call throws instead of repeating the work.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class MoneyDialogFragment_ViewBinding implements Unbinder {
    private MoneyDialogFragment target;

    public MoneyDialogFragment_ViewBinding(MoneyDialogFragment target, View source) {
        this.target = target;

        // Every lookup here is required: a missing id or a view of the wrong class makes the
        // constructor throw, naming the field in the message.
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
        target.contentHead = Utils.findRequiredViewAsType(source, R.id.content_head, "field 'contentHead'", TextView.class);
        target.contentData = Utils.findRequiredViewAsType(source, R.id.content_data, "field 'contentData'", TextView.class);
        target.contentMb = Utils.findRequiredViewAsType(source, R.id.content_mb, "field 'contentMb'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
        target.contentHint = Utils.findRequiredViewAsType(source, R.id.content_hint, "field 'contentHint'", TextView.class);
        target.contentRule = Utils.findRequiredViewAsType(source, R.id.content_rule, "field 'contentRule'", TextView.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields marks the binding as used, so the binding never keeps
        // the fragment reachable after unbind.
        this.target = null;

        target.confirmButton = null;
        target.contentHead = null;
        target.contentData = null;
        target.contentMb = null;
        target.title = null;
        target.subtitle = null;
        target.contentHint = null;
        target.contentRule = null;
        target.closeBtn = null;
    }
}
