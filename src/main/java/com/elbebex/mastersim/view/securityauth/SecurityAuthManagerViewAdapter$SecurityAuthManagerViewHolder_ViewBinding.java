/*
 * Binds a SecurityAuthManagerViewHolder's title and delete views from its item view, throwing if
 * either id is missing or is not a TextView. Unbinding nulls both fields.
 */
package com.elbebex.mastersim.view.securityauth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class SecurityAuthManagerViewAdapter$SecurityAuthManagerViewHolder_ViewBinding implements Unbinder {
  private SecurityAuthManagerViewAdapter.SecurityAuthManagerViewHolder target;

  public SecurityAuthManagerViewAdapter$SecurityAuthManagerViewHolder_ViewBinding(SecurityAuthManagerViewAdapter.SecurityAuthManagerViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.deleteItem = Utils.findRequiredViewAsType(source, R.id.delete_item, "field 'deleteItem'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityAuthManagerViewAdapter.SecurityAuthManagerViewHolder target = this.target;
    // Only one unbind per binding is allowed: the first clears the target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.deleteItem = null;
  }
}
