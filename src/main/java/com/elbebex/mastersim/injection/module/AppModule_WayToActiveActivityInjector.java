/*
 * Declares the injector subcomponent for WayToActiveActivity under the PerActivity scope and
 * exposes its Builder as an AndroidInjector.Factory.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.waytoactive.WayToActiveActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_WayToActiveActivityInjector {
  private AppModule_WayToActiveActivityInjector() {}

  /**
   * This works because AndroidInjector.Builder implements AndroidInjector.Factory for the same
   * activity type.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WayToActiveActivitySubcomponent.Builder builder);

  @PerActivity
  public interface WayToActiveActivitySubcomponent extends AndroidInjector<WayToActiveActivity> {
    abstract class Builder extends AndroidInjector.Builder<WayToActiveActivity> {}
  }
}
