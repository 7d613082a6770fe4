/*
 * Dagger module that supplies PermissionCenterActivity, in the per-activity scope, wherever an
 * Activity is requested.
 */
package com.elbebex.mastersim.view.mine;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PermissionCenterActivityModule {
    @Binds
    @PerActivity
    abstract Activity activity(PermissionCenterActivity activity);
}
