/*
 * Finds the six views of ServiceVerifyCodeActivity by id, assigns them to its bound fields, and
 * nulls them again on unbind. A missing id, or a view of another class, throws at bind time and
 * names the field.
 */
package com.elbebex.mastersim.view.serviceverifycode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class ServiceVerifyCodeActivity_ViewBinding implements Unbinder {
  private ServiceVerifyCodeActivity target;

  public ServiceVerifyCodeActivity_ViewBinding(ServiceVerifyCodeActivity target) {
    // Searches the activity's whole window, so setContentView has to come first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceVerifyCodeActivity_ViewBinding(ServiceVerifyCodeActivity target, View source) {
    this.target = target;

    // back_button must be a LinearLayout, or a subclass of one, for this cast check to pass.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", LinearLayout.class);
    target.toolbarText = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarText'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", Button.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", Button.class);
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.verify_code_input, "field 'verifyCodeInput'", EditText.class);
  }

  @Override
  public void unbind() {
    ServiceVerifyCodeActivity target = this.target;
    // onDestroy unbinds once; any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolbarText = null;
    target.phoneNumber = null;
    target.sendButton = null;
    target.confirmButton = null;
    target.verifyCodeInput = null;
  }
}
