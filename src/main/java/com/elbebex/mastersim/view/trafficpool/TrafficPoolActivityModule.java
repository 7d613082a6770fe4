/*
 * Declares this screen's bindings. The fragment injector is at fragment scope, and
 * TrafficPoolActivity is exposed as a plain Activity at activity scope.
 */
package com.elbebex.mastersim.view.trafficpool;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class TrafficPoolActivityModule {

    @PerFragment
    abstract TrafficPoolFragment trafficPoolFragmentInjector();

    @PerActivity
    abstract Activity activity(TrafficPoolActivity trafficPoolActivity);
}
