package com.elbebex.mastersim.view.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

/**
 * Created by ButterKnife.bind in onCreateView and unbound in onDestroyView. After that, these
 * fields are null.
 */
public class FeedbackListFragment_ViewBinding implements Unbinder {
  private FeedbackListFragment target;

  /**
   * Each lookup throws if the layout lacks the id or the view has another type; the message names
   * the field.
   */
  public FeedbackListFragment_ViewBinding(FeedbackListFragment target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils
         .findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.feedbackListSwipe = Utils
         .findRequiredViewAsType(source, R.id.feedback_list_swipe, "field 'feedbackListSwipe'", SwipeRefreshLayout.class);
    target.feedbackListRecyclerView = Utils
         .findRequiredViewAsType(source, R.id.feedback_list, "field 'feedbackListRecyclerView'", RecyclerView.class);
    target.noFeedback = Utils
         .findRequiredViewAsType(source, R.id.no_feedback, "field 'noFeedback'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackListFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
    target.feedbackListSwipe = null;
    target.feedbackListRecyclerView = null;
    target.noFeedback = null;
  }
}
