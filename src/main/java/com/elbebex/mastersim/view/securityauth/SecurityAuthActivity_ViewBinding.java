/*
 * Finds the seven views of SecurityAuthActivity by id, assigns them to its @BindView fields, and
 * clears those fields again on unbind.
 */
package com.elbebex.mastersim.view.securityauth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class SecurityAuthActivity_ViewBinding implements Unbinder {
  private SecurityAuthActivity target;

  /**
   * Uses the window's decor view as the search root, so it only finds the views after
   * setContentView; onCreate calls ButterKnife.bind right after it.
   */
  public SecurityAuthActivity_ViewBinding(SecurityAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityAuthActivity_ViewBinding(SecurityAuthActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.outline = Utils.findRequiredViewAsType(source, R.id.outline, "field 'outline'", LinearLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.authContentPanel = Utils.findRequiredViewAsType(source, R.id.auth_content_panel, "field 'authContentPanel'", LinearLayout.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityAuthActivity target = this.target;
    // A second unbind throws. onDestroy calls it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that still reaches these fields sees null.
    target.outline = null;
    target.backButton = null;
    target.toolbarTitle = null;
    target.header = null;
    target.title = null;
    target.authContentPanel = null;
    target.confirmButton = null;
  }
}
