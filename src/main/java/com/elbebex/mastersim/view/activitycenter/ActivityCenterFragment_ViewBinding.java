/*
 * Looks up the four required views of ActivityCenterFragment by id under the given root, assigns
 * them to its fields, and sets them back to null on unbind.
 */
package com.elbebex.mastersim.view.activitycenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class ActivityCenterFragment_ViewBinding implements Unbinder {
    private ActivityCenterFragment target;

    public ActivityCenterFragment_ViewBinding(ActivityCenterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails and names the quoted field when the id is absent or the
        // view has a different type.
        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.no_activity, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActivityCenterFragment target = this.target;
        // A second unbind throws instead of passing silently, because target was set to null the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backButton = null;
        target.toolbarTitle = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
