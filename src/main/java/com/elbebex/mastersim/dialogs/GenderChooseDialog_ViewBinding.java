/*
 * Binds the two row views of a GenderChooseDialog into its fields and nulls them again on unbind.
 * The one-argument constructor searches the dialog's decor view; the two-argument one searches any
 * given root. unbind can succeed only once per binding.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class GenderChooseDialog_ViewBinding implements Unbinder {
  private GenderChooseDialog target;

  public GenderChooseDialog_ViewBinding(GenderChooseDialog target) {
    // Uses the whole window's decor view as the search root, so the dialog must already have a
    // window and its content set.
    this(target, target.getWindow().getDecorView());
  }

  public GenderChooseDialog_ViewBinding(GenderChooseDialog target, View source) {
    this.target = target;

    target.maleButton = Utils.findRequiredViewAsType(source, R.id.male_button, "field 'maleButton'", RelativeLayout.class);
    target.femaleButton = Utils.findRequiredViewAsType(source, R.id.female_button, "field 'femaleButton'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderChooseDialog target = this.target;
    // Throws on a repeated unbind, which is why the dialog guards its own unbind with a null
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maleButton = null;
    target.femaleButton = null;
  }
}
