/*
 * Abstract module declaring an Activity-returning method that takes FeedbackActivity, scoped per
 * activity.
 */
package com.elbebex.mastersim.view.feedback;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

public abstract class FeedbackActivityModule {
    @PerActivity
    abstract Activity activity(FeedbackActivity in);
}
