/*
 * Declares the injector subcomponent for TrafficPoolActivity under the PerActivity scope, with an
 * abstract method that types its Builder as an AndroidInjector.Factory.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.trafficpool.TrafficPoolActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_TrafficPoolActivityInjector {
  private AppModule_TrafficPoolActivityInjector() {}

  /**
   * The Builder fits the return type because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrafficPoolActivitySubcomponent.Builder builder);

  @PerActivity
  public interface TrafficPoolActivitySubcomponent extends AndroidInjector<TrafficPoolActivity> {
    abstract class Builder extends AndroidInjector.Builder<TrafficPoolActivity> {}
  }
}
