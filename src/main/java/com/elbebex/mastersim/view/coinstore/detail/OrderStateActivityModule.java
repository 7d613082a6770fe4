/*
 * Dagger module for OrderStateActivity. It exposes the activity as a plain Activity in the
 * per-activity scope and declares a per-fragment injector for OrderStateFragment, built with
 * OrderStateFragmentModule.
 */
package com.elbebex.mastersim.view.coinstore.detail;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class OrderStateActivityModule {
    @PerActivity
    @Binds
    abstract Activity activity(OrderStateActivity activity);

    @PerFragment
    @ContributesAndroidInjector(
            modules = OrderStateFragmentModule.class
    )
    abstract OrderStateFragment orderStateFragmentInjector();

}
