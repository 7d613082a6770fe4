/*
 * Connects UnregisterFragment's seven view fields to views under the fragment's root view, and
 * clears them when the view is destroyed. The fragment calls bind in onCreateView and unbind in
 * onDestroyView. A second unbind throws IllegalStateException.
 */
package com.elbebex.mastersim.view.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class UnregisterFragment_ViewBinding implements Unbinder {
  private UnregisterFragment target;

  public UnregisterFragment_ViewBinding(UnregisterFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view's type differs, so
    // fragment_unregister must keep all seven ids.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolBarTitle'", TextView.class);
    target.changeNumber = Utils.findRequiredViewAsType(source, R.id.change_number, "field 'changeNumber'", FrameLayout.class);
    target.unregisterLine = Utils.findRequiredViewAsType(source, R.id.unregister_line, "field 'unregisterLine'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    // buttonText is looked up from the whole root, so it gets the first view with that id in the
    // tree.
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.button_text_cancel_unregister, "field 'buttonText'", TextView.class);
    target.fullPhoneNumber = Utils.findRequiredViewAsType(source, R.id.full_phone_number, "field 'fullPhoneNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    UnregisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolBarTitle = null;
    target.changeNumber = null;
    target.unregisterLine = null;
    target.banner = null;
    target.buttonText = null;
    target.fullPhoneNumber = null;
  }
}
