/*
 * A plain Dialog that shows a layout with two selectable rows, whose views are bound by
 * ButterKnife. onCreate styles the window (transparent, full width, wrapped height, centered),
 * sets the layout and binds. The attach and detach callbacks then rebind and unbind, so the bound
 * fields are valid only while the dialog is attached to a window. tryDismissDialog closes it only
 * when it is actually showing.
 */
package com.elbebex.mastersim.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;

public class GenderChooseDialog extends Dialog {

  /**
   * Null whenever the views are not bound; the attach and detach callbacks use this to decide
   * whether to bind or unbind.
   */
  private Unbinder unbinder;

  @BindView(R.id.male_button)
  RelativeLayout maleButton;

  @BindView(R.id.female_button)
  RelativeLayout femaleButton;

  public GenderChooseDialog(Context context) {
    super(context, R.style.CommonDialog);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCancelable(true);
    // Window styling sits in its own try so that a failure here is only logged and the layout is
    // still set below.
    try {
      if (getWindow() != null) {
        //返回透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        //复制window属性,赋值给lp
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Must run before setContentView, because the window rejects feature requests once content has
    // been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_gender_choose);
    unbinder = ButterKnife.bind(this);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // onCreate runs only on the first show, so after a detach has unbound the views, re-showing
    // the same dialog rebinds here.
    if (unbinder == null) {
      unbinder = ButterKnife.bind(this);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The null check keeps a second detach from calling unbind again, which would throw.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  public void tryDismissDialog() {
    try {
      // Does nothing when the dialog has no window or is not showing; any exception from dismiss
      // is logged and swallowed.
      if (getWindow() == null || !isShowing()) {
        return;
      }
      dismiss();
    } catch (Exception e) {
      Loge.w(e);
    }
  }
}
