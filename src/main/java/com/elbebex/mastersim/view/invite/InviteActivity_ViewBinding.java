/*
 * Binds the five invite-screen views into InviteActivity's fields by id, and nulls them on unbind.
 * The one-argument constructor searches the window's decor view, so the content view must be set
 * first. ButterKnife.bind in onCreate reaches this class after setContentView.
 */
package com.elbebex.mastersim.view.invite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws an error that names the quoted field.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.rulesImage = Utils.findRequiredViewAsType(source, R.id.rules_image, "field 'rulesImage'", ImageView.class);
    target.rulesTitle = Utils.findRequiredViewAsType(source, R.id.rules_title, "field 'rulesTitle'", TextView.class);
    target.rulesContent = Utils.findRequiredViewAsType(source, R.id.rules_content, "field 'rulesContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
    target.rulesImage = null;
    target.rulesTitle = null;
    target.rulesContent = null;
  }
}
