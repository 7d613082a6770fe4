/*
 * ButterKnife binding for SimActiveH5Activity. The constructor looks up the two title TextViews
 * inside the given view and stores them on the activity. unbind clears those fields exactly once
 * and throws on any later call.
 */
package com.elbebex.mastersim.view.simactive;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class SimActiveH5Activity_ViewBinding implements Unbinder {
  private SimActiveH5Activity target;

  public SimActiveH5Activity_ViewBinding(SimActiveH5Activity target, View view) {
    this.target = target;

    // Throws when the id is missing or the view is not a TextView; the quoted field name appears
    // in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleMore = Utils.findRequiredViewAsType(view, R.id.tool_bar_title_more, "field 'toolbarTitleMore'", TextView.class);
  }

  @Override
  public void unbind() {
    SimActiveH5Activity target = this.target;
    // This guard makes a second unbind fail loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarTitleMore = null;
  }
}
