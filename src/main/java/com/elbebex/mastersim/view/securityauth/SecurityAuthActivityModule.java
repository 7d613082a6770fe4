/*
 * Binds SecurityAuthActivity as the Activity for its per-activity Dagger scope.
 */
package com.elbebex.mastersim.view.securityauth;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SecurityAuthActivityModule {
    @PerActivity
    @Binds
    abstract Activity activity(SecurityAuthActivity  activity);
}
