/*
 * Declares two abstract scoped bindings: a per-fragment entry for ActivityCenterFragment and a
 * per-activity one exposing ActivityCenterActivity as Activity.
 */
package com.elbebex.mastersim.view.activitycenter;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class ActivityCenterActivityModule {

    @PerFragment
    abstract ActivityCenterFragment activityCenterFragmentInjector();

    @PerActivity
    abstract Activity activity(ActivityCenterActivity activity);
}
