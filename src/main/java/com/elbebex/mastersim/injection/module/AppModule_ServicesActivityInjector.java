/*
 * Declares the injector subcomponent for ServicesActivity and types its Builder as the
 * AndroidInjector.Factory that produces it.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.mine.ServicesActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_ServicesActivityInjector {
  private AppModule_ServicesActivityInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServicesActivitySubcomponent.Builder builder);

  /**
   * PerActivity scoping keeps one instance of each scoped binding per subcomponent.
   */
  @PerActivity
  public interface ServicesActivitySubcomponent extends AndroidInjector<ServicesActivity> {
    abstract class Builder extends AndroidInjector.Builder<ServicesActivity> {}
  }
}
