/*
 * Binds LoginActivity as the Activity for activity scope and declares an injector for each of the
 * three login fragments, each in its own fragment scope. LoginActivity's fragment injector uses
 * these to inject the fragments it hosts.
 */
package com.elbebex.mastersim.view.login;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;
import com.elbebex.mastersim.view.quicklogin.QuickLoginFragment;
import com.elbebex.mastersim.view.simactive.SimActiveFragment;
import com.elbebex.mastersim.view.verifycode.VerifyCodeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LoginActivityModule {

    /**
     * Any Activity dependency requested inside this scope receives the LoginActivity instance.
     */
    @PerActivity
    @Binds
    abstract Activity activity(LoginActivity loginActivity);

    @PerFragment
    @ContributesAndroidInjector
    abstract QuickLoginFragment QuickLoginFragmentInjector();

    @PerFragment
    @ContributesAndroidInjector
    abstract SimActiveFragment simActiveFragmentInjector();

    @PerFragment
    @ContributesAndroidInjector
    abstract VerifyCodeFragment verifyCodeFragmentInjector();
}
