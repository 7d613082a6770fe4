package com.elbebex.mastersim.view.main.optcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class OperationCardCTSign_ViewBinding implements Unbinder {
  private OperationCardCTSign target;

  @UiThread
  public OperationCardCTSign_ViewBinding(OperationCardCTSign target, View source) {
    this.target = target;

    target.activityStatus = Utils.findRequiredViewAsType(source, R.id.activity_status, "field 'activityStatus'", TextView.class);
    target.privilegeButton = Utils.findRequiredViewAsType(source, R.id.privilege_button, "field 'privilegeButton'", LinearLayout.class);
    target.privilegeButtonText = Utils.findRequiredViewAsType(source, R.id.privilege_button_up_text, "field 'privilegeButtonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationCardCTSign target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityStatus = null;
    target.privilegeButton = null;
    target.privilegeButtonText = null;
  }
}
