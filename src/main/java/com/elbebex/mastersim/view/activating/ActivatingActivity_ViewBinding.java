package com.elbebex.mastersim.view.activating;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class ActivatingActivity_ViewBinding implements Unbinder {
  private ActivatingActivity target;

  @UiThread
  public ActivatingActivity_ViewBinding(ActivatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivatingActivity_ViewBinding(ActivatingActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberText'", TextView.class);
    target.activatingHint = Utils.findRequiredViewAsType(source, R.id.activating_hint, "field 'activatingHint'", TextView.class);
    target.checkButton = Utils.findRequiredViewAsType(source, R.id.check_button, "field 'checkButton'", TextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
    target.phoneNumberText = null;
    target.activatingHint = null;
    target.checkButton = null;
    target.loginButton = null;
  }
}
