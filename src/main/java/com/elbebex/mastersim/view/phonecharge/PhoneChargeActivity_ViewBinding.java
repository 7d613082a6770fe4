/*
 * Connects PhoneChargeActivity's back button, toolbar title, pager and tab layout fields to views
 * in its layout, and nulls them again on unbind.
 */
package com.elbebex.mastersim.view.phonecharge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.elbebex.mastersim.R;

public class PhoneChargeActivity_ViewBinding implements Unbinder {
  private PhoneChargeActivity target;

  public PhoneChargeActivity_ViewBinding(PhoneChargeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneChargeActivity_ViewBinding(PhoneChargeActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has a different type.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PhoneChargeActivity target = this.target;
    // Fails on a second call, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolbarText = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
