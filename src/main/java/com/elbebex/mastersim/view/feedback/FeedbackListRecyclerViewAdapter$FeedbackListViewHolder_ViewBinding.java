/*
 * Binds a feedback row holder's three TextView fields to views found inside a source view, and
 * clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * fails if a view is missing or has the wrong type. unbind nulls the stored target and the fields.
 * It can run only once, because a second call finds the target already null and throws
 * IllegalStateException.
 */
package com.elbebex.mastersim.view.feedback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class FeedbackListRecyclerViewAdapter$FeedbackListViewHolder_ViewBinding
    implements Unbinder {
    private FeedbackListRecyclerViewAdapter.FeedbackListViewHolder target;

    public FeedbackListRecyclerViewAdapter$FeedbackListViewHolder_ViewBinding(
        FeedbackListRecyclerViewAdapter.FeedbackListViewHolder target,
        View source) {
        this.target = target;

        target.feedbackStatus = Utils.findRequiredViewAsType(source, R.id.feedback_status,
            "field 'feedbackStatus'", TextView.class);
        target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content,
            "field 'feedbackContent'", TextView.class);
        target.feedbackTime = Utils.findRequiredViewAsType(source, R.id.feedback_time,
            "field 'feedbackTime'", TextView.class);
    }

    @Override public void unbind() {
        FeedbackListRecyclerViewAdapter.FeedbackListViewHolder target =
            this.target;
        if (target == null) throw new IllegalStateException(
            "Bindings already cleared.");
        this.target = null;

        target.feedbackStatus = null;
        target.feedbackContent = null;
        target.feedbackTime = null;
    }
}
