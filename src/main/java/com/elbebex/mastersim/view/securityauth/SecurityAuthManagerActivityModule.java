/*
 * Dagger module that supplies SecurityAuthManagerActivity wherever its per-activity graph asks for
 * a plain Activity.
 */
package com.elbebex.mastersim.view.securityauth;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;

import com.elbebex.mastersim.injection.scope.PerActivity;

@Module
public abstract class SecurityAuthManagerActivityModule {

    @Binds
    @PerActivity
    abstract Activity activity(SecurityAuthManagerActivity activity);
}
