/*
 * Connects the verify-code fragment to its inflated layout: the constructor looks up eleven views
 * in source and writes them straight into the fragment's package-visible fields, and unbind sets
 * them back to null. ButterKnife.bind in the fragment's onCreateView creates this binding, and the
 * fragment's onDestroyView unbinds it, so one binding covers one view lifetime.
 */
package com.elbebex.mastersim.view.verifycode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

/**
 * Fills the fragment's view fields by resource id and clears them again on unbind.
 */
public class VerifyCodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private VerifyCodeFragment target;

  public VerifyCodeFragment_ViewBinding(VerifyCodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted field name goes into that error message.
    target.phoneNumberText = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberText'", TextView.class);
    target.code1 = Utils.findRequiredViewAsType(source, R.id.code1, "field 'code1'", TextView.class);
    target.code2 = Utils.findRequiredViewAsType(source, R.id.code2, "field 'code2'", TextView.class);
    target.code3 = Utils.findRequiredViewAsType(source, R.id.code3, "field 'code3'", TextView.class);
    target.code4 = Utils.findRequiredViewAsType(source, R.id.code4, "field 'code4'", TextView.class);
    target.code5 = Utils.findRequiredViewAsType(source, R.id.code5, "field 'code5'", TextView.class);
    target.code6 = Utils.findRequiredViewAsType(source, R.id.code6, "field 'code6'", TextView.class);
    // The input whose text changes the fragment turns into the six code boxes code1 to code6.
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verify_code_edit, "field 'verifyCodeEdit'", EditText.class);
    target.resendText = Utils.findRequiredViewAsType(source, R.id.resend, "field 'resendText'", TextView.class);
    target.verifyCodeError = Utils.findRequiredViewAsType(source, R.id.verify_code_error, "field 'verifyCodeError'", TextView.class);
    target.recommendView = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommendView'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyCodeFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even an unbind that fails part way cannot run again.
    this.target = null;

    // From here on the view fields are null. Code running after onDestroyView must not touch them.
    target.phoneNumberText = null;
    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.code5 = null;
    target.code6 = null;
    target.verifyCodeEdit = null;
    target.resendText = null;
    target.verifyCodeError = null;
    target.recommendView = null;
  }
}
