/*
 * Declares a PerActivity-scoped subcomponent that injects ServiceVerifyCodeActivity, with its
 * Builder exposed as an AndroidInjector.Factory through the abstract method.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.serviceverifycode.ServiceVerifyCodeActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_ServiceVerifyCodeActivity {
  private AppModule_ServiceVerifyCodeActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServiceVerifyCodeActivitySubcomponent.Builder builder);

  @PerActivity
  public interface ServiceVerifyCodeActivitySubcomponent extends AndroidInjector<ServiceVerifyCodeActivity> {
    /**
     * The Builder inherits both seeding of the activity instance and build from
     * AndroidInjector.Builder.
     */
    abstract class Builder extends AndroidInjector.Builder<ServiceVerifyCodeActivity> {}
  }
}
