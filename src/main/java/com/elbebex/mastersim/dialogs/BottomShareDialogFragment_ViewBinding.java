package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class BottomShareDialogFragment_ViewBinding implements Unbinder {
  private BottomShareDialogFragment target;

  @UiThread
  public BottomShareDialogFragment_ViewBinding(BottomShareDialogFragment target, View source) {
    this.target = target;

    target.shareWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'shareWechat'", LinearLayout.class);
    target.shareMoments = Utils.findRequiredViewAsType(source, R.id.share_moments, "field 'shareMoments'", LinearLayout.class);
    target.shareQQ = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'shareQQ'", LinearLayout.class);
    target.shareQzone = Utils.findRequiredViewAsType(source, R.id.share_qzone, "field 'shareQzone'", LinearLayout.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomShareDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareWechat = null;
    target.shareMoments = null;
    target.shareQQ = null;
    target.shareQzone = null;
    target.cancelButton = null;
  }
}
