/*
 * Finds LoginActivity's four toolbar and pager views by id and assigns them to its fields. The
 * lookups use findRequiredViewAsType, which fails when a view is missing or has the wrong type.
 * unbind then nulls those fields.
 */
package com.elbebex.mastersim.view.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.widget.NonSwipeableViewPager;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the activity window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.toolbarTitleMore = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_more, "field 'toolbarTitleMore'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolBarTitle = null;
    target.toolbarTitleMore = null;
    target.viewPager = null;
  }
}
