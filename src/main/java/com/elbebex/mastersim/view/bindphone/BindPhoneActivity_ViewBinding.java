/*
 * Copies the bind-phone screen's views into fields of a BindPhoneActivity and later clears them.
 * The constructor looks up each view by id under a root view, casts it to the field's type and
 * stores it on the target. unbind nulls the same eleven fields and drops its own reference to the
 * target, so each binding can be cleared only once.
 */
package com.elbebex.mastersim.view.bindphone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mark the binding as already
   * cleared.
   */
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set before this constructor runs, or the required lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.phoneNumberInput = Utils.findRequiredViewAsType(source, R.id.phone_number_input, "field 'phoneNumberInput'", EditText.class);
    target.clearInput = Utils.findRequiredViewAsType(source, R.id.clear_input, "field 'clearInput'", ImageButton.class);
    target.inputErrorMessage = Utils.findRequiredViewAsType(source, R.id.input_error_message, "field 'inputErrorMessage'", TextView.class);
    // Looked up without a type, so this field only gets a plain View rather than a specific widget
    // class.
    target.inputUnderline = Utils.findRequiredView(source, R.id.input_underline, "field 'inputUnderline'");
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_edit, "field 'verifyCodeEdit'", EditText.class);
    target.sendVerifyCode = Utils.findRequiredViewAsType(source, R.id.send_verify_code, "field 'sendVerifyCode'", Button.class);
    target.inputErrorMessageCode = Utils.findRequiredViewAsType(source, R.id.input_error_message_code, "field 'inputErrorMessageCode'", TextView.class);
    target.bindButton = Utils.findRequiredViewAsType(source, R.id.bind_button, "field 'bindButton'", RelativeLayout.class);
    target.bindButtonText = Utils.findRequiredViewAsType(source, R.id.bind_button_text, "field 'bindButtonText'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of doing nothing, which exposes double-release bugs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
    target.phoneNumberInput = null;
    target.clearInput = null;
    target.inputErrorMessage = null;
    target.inputUnderline = null;
    target.verifyCodeEdit = null;
    target.sendVerifyCode = null;
    target.inputErrorMessageCode = null;
    target.bindButton = null;
    target.bindButtonText = null;
  }
}
