/*
 * Connects the fragment's eleven view fields to views found under a layout root, and clears them
 * again on unbind. The constructor looks up each id and throws if a view is missing or cannot be
 * cast to the field's type. unbind nulls the fields and forgets the fragment, and a second call
 * throws.
 */
package com.elbebex.mastersim.view.simactive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class SimActiveFragment_ViewBinding implements Unbinder {
  private SimActiveFragment target;

  public SimActiveFragment_ViewBinding(SimActiveFragment target, View source) {
    this.target = target;

    target.phoneNumberInput = Utils.findRequiredViewAsType(source, R.id.phone_number_input, "field 'phoneNumberInput'", EditText.class);
    target.clearInputButton = Utils.findRequiredViewAsType(source, R.id.clear_input, "field 'clearInputButton'", ImageButton.class);
    // Fetched without a type check, so the underline can be any kind of View.
    target.inputUnderline = Utils.findRequiredView(source, R.id.input_underline, "field 'inputUnderline'");
    target.inputErrorMessage = Utils.findRequiredViewAsType(source, R.id.input_error_message, "field 'inputErrorMessage'", TextView.class);
    // The next-step control is bound as a ViewGroup, not as a Button, so the layout may use any
    // container here.
    target.nextStepButton = Utils.findRequiredViewAsType(source, R.id.next_step_button, "field 'nextStepButton'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.recommendView = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommendView'", TextView.class);
    target.loginWechat = Utils.findRequiredViewAsType(source, R.id.login_wechat, "field 'loginWechat'", LinearLayout.class);
    target.loginQQ = Utils.findRequiredViewAsType(source, R.id.login_qq, "field 'loginQQ'", LinearLayout.class);
    target.checkboxLicence = Utils.findRequiredViewAsType(source, R.id.checkbox_licence, "field 'checkboxLicence'", CheckBox.class);
    target.textLicence = Utils.findRequiredViewAsType(source, R.id.text_licence, "field 'textLicence'", TextView.class);
  }

  @Override
  public void unbind() {
    SimActiveFragment target = this.target;
    // The null target marks a binding that is already cleared, so a second unbind fails fast
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a binding object that is
    // kept around no longer holds on to the fragment.
    this.target = null;

    target.phoneNumberInput = null;
    target.clearInputButton = null;
    target.inputUnderline = null;
    target.inputErrorMessage = null;
    target.nextStepButton = null;
    target.progressBar = null;
    target.recommendView = null;
    target.loginWechat = null;
    target.loginQQ = null;
    target.checkboxLicence = null;
    target.textLicence = null;
  }
}
