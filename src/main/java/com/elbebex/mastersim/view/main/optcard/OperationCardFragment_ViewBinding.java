package com.elbebex.mastersim.view.main.optcard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class OperationCardFragment_ViewBinding implements Unbinder {
  private OperationCardFragment target;

  @UiThread
  public OperationCardFragment_ViewBinding(OperationCardFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.innerViewContainer = Utils.findRequiredViewAsType(source, R.id.home_card_view_container, "field 'innerViewContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.innerViewContainer = null;
  }
}
