/*
 * Looks up the footer holder's progress bar and text by id and stores them in its fields, then
 * sets them to null on unbind. A missing or mistyped view fails when the binding is constructed.
 */
package com.elbebex.mastersim.view.cashreward;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class CashRewardRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CashRewardRecyclerViewAdapter.FooterViewHolder target;

  public CashRewardRecyclerViewAdapter$FooterViewHolder_ViewBinding(CashRewardRecyclerViewAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", ProgressBar.class);
    target.loadMoreText = Utils.findRequiredViewAsType(source, R.id.load_more_text, "field 'loadMoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    CashRewardRecyclerViewAdapter.FooterViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreProgress = null;
    target.loadMoreText = null;
  }
}
