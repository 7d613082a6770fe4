/*
 * Declares a PerActivity-scoped subcomponent that injects WebActivity and exposes its Builder as
 * an AndroidInjector.Factory.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.web.sub.WebActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_WebActivityInjector {
  private AppModule_WebActivityInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebActivitySubcomponent.Builder builder);

  @PerActivity
  public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {
    /**
     * The Builder inherits seedInstance and build from AndroidInjector.Builder.
     */
    abstract class Builder extends AndroidInjector.Builder<WebActivity> {}
  }
}
