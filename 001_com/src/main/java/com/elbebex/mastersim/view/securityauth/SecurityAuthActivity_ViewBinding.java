package com.elbebex.mastersim.view.securityauth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.c.a;

import com.elbebex.mastersim.R;

public class SecurityAuthActivity_ViewBinding implements Unbinder {
  private SecurityAuthActivity target;

  public SecurityAuthActivity_ViewBinding(SecurityAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecurityAuthActivity_ViewBinding(SecurityAuthActivity target, View source) {
    this.target = target;

    target.outline = a.c(source, R.id.outline, "field 'outline'", LinearLayout.class);
    target.backButton = a.c(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = a.c(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.header = a.c(source, R.id.header, "field 'header'", LinearLayout.class);
    target.title = a.c(source, R.id.title, "field 'title'", TextView.class);
    target.authContentPanel = a.c(source, R.id.auth_content_panel, "field 'authContentPanel'", LinearLayout.class);
    target.confirmButton = a.c(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outline = null;
    target.backButton = null;
    target.toolbarTitle = null;
    target.header = null;
    target.title = null;
    target.authContentPanel = null;
    target.confirmButton = null;
  }
}
