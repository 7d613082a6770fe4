/*
 * Attaches the load-more footer's progress bar and text to a FooterViewHolder and detaches them on
 * unbind. The constructor does one lookup per field, and unbind clears both fields and may run
 * only once.
 */
package com.elbebex.mastersim.view.userreward;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class UserRewardRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private UserRewardRecyclerViewAdapter.FooterViewHolder target;

  public UserRewardRecyclerViewAdapter$FooterViewHolder_ViewBinding(
      UserRewardRecyclerViewAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // Both lookups are required and fail if the footer layout lacks either id or the view has
    // another class.
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", ProgressBar.class);
    target.loadMoreText = Utils.findRequiredViewAsType(source, R.id.load_more_text, "field 'loadMoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    UserRewardRecyclerViewAdapter.FooterViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMoreProgress = null;
    target.loadMoreText = null;
  }
}
