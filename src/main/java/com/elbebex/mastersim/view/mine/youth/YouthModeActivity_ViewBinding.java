package com.elbebex.mastersim.view.mine.youth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class YouthModeActivity_ViewBinding implements Unbinder {
  private YouthModeActivity target;

  @UiThread
  public YouthModeActivity_ViewBinding(YouthModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthModeActivity_ViewBinding(YouthModeActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.youthModeState = Utils.findRequiredViewAsType(source, R.id.youth_mode_state, "field 'youthModeState'", TextView.class);
    target.youthModeButton = Utils.findRequiredViewAsType(source, R.id.youth_mode_button, "field 'youthModeButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
    target.youthModeState = null;
    target.youthModeButton = null;
  }
}
