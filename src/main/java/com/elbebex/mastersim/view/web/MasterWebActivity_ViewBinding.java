/*
 * ButterKnife binding for MasterWebActivity. The constructor finds the title TextView and the menu
 * ImageButton inside the given view and stores them on the activity. unbind nulls both fields
 * exactly once and throws if called again.
 */
package com.elbebex.mastersim.view.web;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class MasterWebActivity_ViewBinding implements Unbinder {
  private MasterWebActivity target;

  public MasterWebActivity_ViewBinding(MasterWebActivity target, View view) {
    this.target = target;

    // Throws when an id is missing or has the wrong view type; the quoted field name appears in
    // that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarMenuButton = Utils.findRequiredViewAsType(view, R.id.tool_bar_menu, "field 'toolbarMenuButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MasterWebActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear nothing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarMenuButton = null;
  }
}
