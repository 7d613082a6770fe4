package com.elbebex.mastersim.view.mine.youth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class YouthModePwdActivity_ViewBinding implements Unbinder {
  private YouthModePwdActivity target;

  @UiThread
  public YouthModePwdActivity_ViewBinding(YouthModePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthModePwdActivity_ViewBinding(YouthModePwdActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthModePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
  }
}
