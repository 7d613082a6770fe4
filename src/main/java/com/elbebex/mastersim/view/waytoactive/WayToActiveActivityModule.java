/*
 * Dagger module that binds WayToActiveActivity as the Activity dependency within its per-activity
 * scope.
 */
package com.elbebex.mastersim.view.waytoactive;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WayToActiveActivityModule {
    @Binds
    @PerActivity
    abstract Activity activity(WayToActiveActivity activity);
}
