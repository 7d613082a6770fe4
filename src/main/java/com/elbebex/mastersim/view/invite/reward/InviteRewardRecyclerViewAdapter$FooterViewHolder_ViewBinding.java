/*
 * Binds the footer holder's progress bar and text view from its inflated layout, and clears both
 * again on unbind.
 */
package com.elbebex.mastersim.view.invite.reward;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class InviteRewardRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private InviteRewardRecyclerViewAdapter.FooterViewHolder target;

  public InviteRewardRecyclerViewAdapter$FooterViewHolder_ViewBinding(InviteRewardRecyclerViewAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view has
    // another type.
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", ProgressBar.class);
    target.loadMoreText = Utils.findRequiredViewAsType(source, R.id.load_more_text, "field 'loadMoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteRewardRecyclerViewAdapter.FooterViewHolder target = this.target;
    // The first unbind drops target, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreProgress = null;
    target.loadMoreText = null;
  }
}
