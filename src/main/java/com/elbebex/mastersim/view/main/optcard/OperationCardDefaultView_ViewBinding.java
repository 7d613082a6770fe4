package com.elbebex.mastersim.view.main.optcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class OperationCardDefaultView_ViewBinding implements Unbinder {
  private OperationCardDefaultView target;

  @UiThread
  public OperationCardDefaultView_ViewBinding(OperationCardDefaultView target, View source) {
    this.target = target;

    target.loginButton = Utils.findRequiredViewAsType(source, R.id.privilege_button, "field 'loginButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationCardDefaultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
  }
}
