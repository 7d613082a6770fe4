/*
 * Declares a PerActivity-scoped injector subcomponent for SplashActivity and exposes its Builder
 * as an AndroidInjector.Factory.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.SplashActivity;
import com.elbebex.mastersim.injection.scope.PerActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_SplashActivityInjector {
  /**
   * Private, so no other class can instantiate or subclass this holder.
   */
  private AppModule_SplashActivityInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  @PerActivity
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
