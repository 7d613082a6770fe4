/*
 * Fills the views of a FeedbackDetailsActivity from its layout and clears them again. The
 * constructor looks up six views by id and stores each in the matching field of the target. It
 * keeps the target so that unbind can later null those same fields, once.
 */
package com.elbebex.mastersim.view.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class FeedbackDetailsActivity_ViewBinding implements Unbinder {
  private FeedbackDetailsActivity target;

  /**
   * With no root given, lookup runs over the window's decor view, so the content view must already
   * be set.
   */
  public FeedbackDetailsActivity_ViewBinding(FeedbackDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackDetailsActivity_ViewBinding(FeedbackDetailsActivity target, View source) {
    this.target = target;

    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitle = Utils
         .findRequiredViewAsType(source, R.id.tool_bar_title, "field 'toolbarTitle'", TextView.class);
    target.feedbackTime = Utils.findRequiredViewAsType(source, R.id.feedback_time, "field 'feedbackTime'", TextView.class);
    target.feedbackContent = Utils
         .findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", TextView.class);
    target.replyTime = Utils
         .findRequiredViewAsType(source, R.id.feedback_reply_time, "field 'replyTime'", TextView.class);
    target.replyContent = Utils
         .findRequiredViewAsType(source, R.id.feedback_reply_content, "field 'replyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackDetailsActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.toolbarTitle = null;
    target.feedbackTime = null;
    target.feedbackContent = null;
    target.replyTime = null;
    target.replyContent = null;
  }
}
