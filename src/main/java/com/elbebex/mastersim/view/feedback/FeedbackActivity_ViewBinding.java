/*
 * Finds the five views of the feedback screen and stores them in the activity's fields, and clears
 * them on unbind. FeedbackActivity binds in onCreate after setContentView and unbinds in
 * onDestroy.
 */
package com.elbebex.mastersim.view.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbebex.mastersim.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no view given, fields are looked up under the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing or the view has
    // another type, so a layout without one of these ids stops onCreate.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ViewGroup.class);
    target.toolbarTitleMore = Utils.findRequiredViewAsType(source, R.id.tool_bar_title_more, "field 'toolbarTitleMore'", TextView.class);
    target.feedbackInput = Utils.findRequiredViewAsType(source, R.id.feedback_input, "field 'feedbackInput'", EditText.class);
    target.contactInput = Utils.findRequiredViewAsType(source, R.id.contact_input, "field 'contactInput'", EditText.class);
    target.commitButton = Utils.findRequiredViewAsType(source, R.id.commit_button, "field 'commitButton'", Button.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so a second unbind throws.
    this.target = null;

    // From here on the activity's view fields are null, so nothing may use them once onDestroy has
    // run.
    target.backButton = null;
    target.toolbarTitleMore = null;
    target.feedbackInput = null;
    target.contactInput = null;
    target.commitButton = null;
  }
}
