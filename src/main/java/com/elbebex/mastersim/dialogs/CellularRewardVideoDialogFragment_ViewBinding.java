/*
 * Binds the nine view fields of the reward-video fragment from its inflated layout and nulls them
 * on unbind. ButterKnife.bind creates it in onCreateView, and onDestroyView releases it.
 */
package com.elbebex.mastersim.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CellularRewardVideoDialogFragment_ViewBinding implements Unbinder {
  private CellularRewardVideoDialogFragment target;

  public CellularRewardVideoDialogFragment_ViewBinding(CellularRewardVideoDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the given class, so the layout
    // must provide all nine, including content_head, subtitle and content_rule, which the bonus
    // binding never looks up.
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
    target.contentHead = Utils.findRequiredViewAsType(source, R.id.content_head, "field 'contentHead'", TextView.class);
    target.contentData = Utils.findRequiredViewAsType(source, R.id.content_data, "field 'contentData'", TextView.class);
    target.contentMb = Utils.findRequiredViewAsType(source, R.id.content_mb, "field 'contentMb'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.contentHint = Utils.findRequiredViewAsType(source, R.id.content_hint, "field 'contentHint'", TextView.class);
    target.contentRule = Utils.findRequiredViewAsType(source, R.id.content_rule, "field 'contentRule'", TextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    CellularRewardVideoDialogFragment target = this.target;
    // Clearing target before the fields makes any repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields let the old view hierarchy be freed while the fragment instance is kept.
    target.confirmButton = null;
    target.contentHead = null;
    target.contentData = null;
    target.contentMb = null;
    target.title = null;
    target.subtitle = null;
    target.contentHint = null;
    target.contentRule = null;
    target.closeBtn = null;
  }
}
