/*
 * Connects ServicesActivity's view fields to the views in its layout, and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor
 * searches any root it is given. Either way, all four fields get assigned or binding fails. unbind
 * must come after binding and may run only once.
 */
package com.elbebex.mastersim.view.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class ServicesActivity_ViewBinding implements Unbinder {
  private ServicesActivity target;

  public ServicesActivity_ViewBinding(ServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicesActivity_ViewBinding(ServicesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // lacking one of these ids fails at bind time.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.hotLine = Utils.findRequiredViewAsType(source, R.id.hot_line, "field 'hotLine'", FrameLayout.class);
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ServicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolBarTitle = null;
    target.hotLine = null;
    target.feedback = null;
  }
}
