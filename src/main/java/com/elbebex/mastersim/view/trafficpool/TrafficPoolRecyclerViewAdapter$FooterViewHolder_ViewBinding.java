/*
 * Connects a footer holder's progress bar and text fields to views looked up by id inside its item
 * view, and later clears them. The constructor fills both fields. Unbind nulls them and can run
 * only once.
 */
package com.elbebex.mastersim.view.trafficpool;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class TrafficPoolRecyclerViewAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private TrafficPoolRecyclerViewAdapter.FooterViewHolder target;

  public TrafficPoolRecyclerViewAdapter$FooterViewHolder_ViewBinding(
      TrafficPoolRecyclerViewAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the source view or the view is not of
    // the given class; the quoted field name appears in that error.
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", ProgressBar.class);
    target.loadMoreText = Utils.findRequiredViewAsType(source, R.id.load_more_text, "field 'loadMoreText'", TextView.class);
  }

  @Override
  public void unbind() {
    TrafficPoolRecyclerViewAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call hit the exception
    // above.
    this.target = null;

    target.loadMoreProgress = null;
    target.loadMoreText = null;
  }
}
