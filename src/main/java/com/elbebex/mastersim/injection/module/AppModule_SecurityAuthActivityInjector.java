/*
 * Declares a PerActivity-scoped injector subcomponent for SecurityAuthActivity, whose Builder is
 * typed as the AndroidInjector.Factory that creates it.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_SecurityAuthActivityInjector {
  private AppModule_SecurityAuthActivityInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SecurityAuthActivitySubcomponent.Builder builder);

  /**
   * Bindings under this scope are shared within one subcomponent instance, so each injected
   * activity gets its own.
   */
  @PerActivity
  public interface SecurityAuthActivitySubcomponent extends AndroidInjector<SecurityAuthActivity> {
    abstract class Builder extends AndroidInjector.Builder<SecurityAuthActivity> {}
  }
}
