package com.elbebex.mastersim.view.main.optcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class OperationCardEmptyView_ViewBinding implements Unbinder {
  private OperationCardEmptyView target;

  @UiThread
  public OperationCardEmptyView_ViewBinding(OperationCardEmptyView target, View source) {
    this.target = target;

    target.basicPackage = Utils.findRequiredViewAsType(source, R.id.activity_status, "field 'basicPackage'", TextView.class);
    target.productButton = Utils.findRequiredViewAsType(source, R.id.privilege_button, "field 'productButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationCardEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basicPackage = null;
    target.productButton = null;
  }
}
