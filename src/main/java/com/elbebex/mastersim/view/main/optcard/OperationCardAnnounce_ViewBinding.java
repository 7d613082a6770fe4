package com.elbebex.mastersim.view.main.optcard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class OperationCardAnnounce_ViewBinding implements Unbinder {
  private OperationCardAnnounce target;

  @UiThread
  public OperationCardAnnounce_ViewBinding(OperationCardAnnounce target, View source) {
    this.target = target;

    target.announceText = Utils.findRequiredViewAsType(source, R.id.activity_status, "field 'announceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationCardAnnounce target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.announceText = null;
  }
}
