/*
 * Declares the injector subcomponent for SecurityAuthManagerActivity and an abstract method that
 * exposes its Builder as an AndroidInjector.Factory. Bindings under PerActivity live once per
 * subcomponent.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.securityauth.SecurityAuthManagerActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_SecurityAuthManagerActivityInjector {
  private AppModule_SecurityAuthManagerActivityInjector() {}

  /**
   * The Builder qualifies as the return type because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SecurityAuthManagerActivitySubcomponent.Builder builder);

  @PerActivity
  public interface SecurityAuthManagerActivitySubcomponent extends AndroidInjector<SecurityAuthManagerActivity> {
    abstract class Builder extends AndroidInjector.Builder<SecurityAuthManagerActivity> {}
  }
}
