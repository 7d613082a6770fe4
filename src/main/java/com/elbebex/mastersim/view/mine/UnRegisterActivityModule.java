/*
 * Dagger module for the unregister activity that lets UnregisterFragment be injected inside this
 * activity's graph, and binds the activity itself as the plain Activity.
 */
package com.elbebex.mastersim.view.mine;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class UnRegisterActivityModule {

    /**
     * Each UnregisterFragment gets its own PerFragment-scoped injector.
     */
    @PerFragment
    @ContributesAndroidInjector
    abstract UnregisterFragment UnregisterFragmentInjector();

    /**
     * Lets UnregisterActivity be handed out wherever a plain Activity is required.
     */
    @Binds
    @PerActivity
    abstract Activity activity(UnregisterActivity activity);

}
