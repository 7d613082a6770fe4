/*
 * Declares, through two abstract methods, FeedbackListActivity as the Activity at activity scope
 * and FeedbackListFragment at fragment scope.
 */
package com.elbebex.mastersim.view.feedback;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class FeedbackListActivityModule {

  @PerActivity
  abstract Activity activity(FeedbackListActivity feedbackListActivity);

  @PerFragment
  abstract FeedbackListFragment feedbackListFragmentInjector();
}
