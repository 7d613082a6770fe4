/*
 * Fills the bonus fragment's @BindView fields from its inflated layout and clears them again.
 * ButterKnife.bind creates it in onCreateView, and onDestroyView unbinds it.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CellularDataBonusDialogFragment_ViewBinding implements Unbinder {
  private CellularDataBonusDialogFragment target;

  public CellularDataBonusDialogFragment_ViewBinding(CellularDataBonusDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so the layout must supply all seven ids with these classes.
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    target.contentData = Utils.findRequiredViewAsType(source, R.id.content_data, "field 'contentData'", TextView.class);
    target.contentMb = Utils.findRequiredViewAsType(source, R.id.content_mb, "field 'contentMb'", TextView.class);
    target.contentImg = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'contentImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentHint = Utils.findRequiredViewAsType(source, R.id.content_hint, "field 'contentHint'", TextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    CellularDataBonusDialogFragment target = this.target;
    // A second unbind throws instead of doing nothing, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be freed while the fragment instance
    // lives on.
    target.confirmButton = null;
    target.contentData = null;
    target.contentMb = null;
    target.contentImg = null;
    target.title = null;
    target.contentHint = null;
    target.closeBtn = null;
  }
}
