package com.elbebex.mastersim.view.waytoactive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class WayToActiveActivity_ViewBinding implements Unbinder {
  private WayToActiveActivity target;

  @UiThread
  public WayToActiveActivity_ViewBinding(WayToActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WayToActiveActivity_ViewBinding(WayToActiveActivity target, View source) {
    this.target = target;

    target.needActiveNumTip = Utils.findRequiredViewAsType(source, R.id.need_active_num_tip, "field 'needActiveNumTip'", TextView.class);
    target.hint1 = Utils.findRequiredViewAsType(source, R.id.hint_layout1, "field 'hint1'", RelativeLayout.class);
    target.hint2 = Utils.findRequiredViewAsType(source, R.id.hint_layout2, "field 'hint2'", RelativeLayout.class);
    target.hint3 = Utils.findRequiredViewAsType(source, R.id.hint_layout3, "field 'hint3'", RelativeLayout.class);
    target.hint4Button = Utils.findRequiredViewAsType(source, R.id.hint4_button, "field 'hint4Button'", ImageButton.class);
    target.activeNotice = Utils.findRequiredViewAsType(source, R.id.active_notice, "field 'activeNotice'", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitleMore = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_more, "field 'toolbarTitleMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WayToActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.needActiveNumTip = null;
    target.hint1 = null;
    target.hint2 = null;
    target.hint3 = null;
    target.hint4Button = null;
    target.activeNotice = null;
    target.backButton = null;
    target.toolbarTitleMore = null;
  }
}
