/*
 * Looks up the four views that OrderStateActivity marks with @BindView and assigns them into its
 * fields, then nulls them on unbind. findRequiredViewAsType throws if an id is missing from the
 * searched view tree or has the wrong type.
 */
package com.elbebex.mastersim.view.coinstore.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elbebex.mastersim.R;

public class OrderStateActivity_ViewBinding implements Unbinder {
    private OrderStateActivity target;

    @UiThread
    public OrderStateActivity_ViewBinding(OrderStateActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderStateActivity_ViewBinding(OrderStateActivity target, View source) {
        this.target = target;

        target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
        target.toolbarText = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarText'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderStateActivity target = this.target;
        // Rejects a second unbind instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call fail the check above.
        this.target = null;

        target.backButton = null;
        target.toolbarText = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
