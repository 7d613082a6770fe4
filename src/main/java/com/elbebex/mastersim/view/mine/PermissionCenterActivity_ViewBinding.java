/*
 * Binds PermissionCenterActivity's back button, toolbar title, storage row and camera row to its
 * fields, and nulls them again on unbind. A lookup throws when an id is missing or the view has
 * the wrong type.
 */
package com.elbebex.mastersim.view.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class PermissionCenterActivity_ViewBinding implements Unbinder {
    private PermissionCenterActivity target;

    public PermissionCenterActivity_ViewBinding(PermissionCenterActivity target) {
        // Searches from the decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PermissionCenterActivity_ViewBinding(PermissionCenterActivity target, View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
        // Both rows must be LinearLayouts, which is the type initListItem receives them as.
        target.storage = Utils.findRequiredViewAsType(source, R.id.storage, "field 'storage'", LinearLayout.class);
        target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionCenterActivity target = this.target;
        // A binding that is already cleared cannot be unbound again; the second call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backButton = null;
        target.toolBarTitle = null;
        target.storage = null;
        target.camera = null;
    }
}
