/*
 * Connects QuickLoginFragment's five view fields to views from the inflated layout, and releases
 * them again. The constructor looks each one up by id and fails if a view is missing or has
 * another type. unbind clears the fields so the view hierarchy is no longer referenced.
 */
package com.elbebex.mastersim.view.quicklogin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class QuickLoginFragment_ViewBinding implements Unbinder {
  private QuickLoginFragment target;

  public QuickLoginFragment_ViewBinding(QuickLoginFragment target, View source) {
    this.target = target;

    target.quickLoginButton = Utils.findRequiredViewAsType(source, R.id.quick_login_button, "field 'quickLoginButton'", RelativeLayout.class);
    target.otherPhoneNumLogin = Utils.findRequiredViewAsType(source, R.id.other_phoneNum_login, "field 'otherPhoneNumLogin'", TextView.class);
    target.agreeCheckbox = Utils.findRequiredViewAsType(source, R.id.agree_checkbox, "field 'agreeCheckbox'", CheckBox.class);
    target.agreeOperation = Utils.findRequiredViewAsType(source, R.id.agree_operation, "field 'agreeOperation'", TextView.class);
    target.loginRecommend = Utils.findRequiredViewAsType(source, R.id.login_recommend, "field 'loginRecommend'", TextView.class);
  }

  @Override
  public void unbind() {
    QuickLoginFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment itself
    // stays alive.
    target.quickLoginButton = null;
    target.otherPhoneNumLogin = null;
    target.agreeCheckbox = null;
    target.agreeOperation = null;
    target.loginRecommend = null;
  }
}
