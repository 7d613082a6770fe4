/*
 * Connects PhoneChargeWebFragment's WebView and progress bar fields to views under the given root,
 * and nulls them on unbind.
 */
package com.elbebex.mastersim.view.phonecharge;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class PhoneChargeWebFragment_ViewBinding implements Unbinder {
  private PhoneChargeWebFragment target;

  public PhoneChargeWebFragment_ViewBinding(PhoneChargeWebFragment target, View source) {
    this.target = target;

    // Throws if either id is absent from source or names a view of the wrong type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.webProgress = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'webProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PhoneChargeWebFragment target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.webProgress = null;
  }
}
