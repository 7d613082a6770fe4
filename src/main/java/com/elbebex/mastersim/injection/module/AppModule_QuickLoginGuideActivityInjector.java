/*
 * Declares a PerActivity-scoped subcomponent that injects QuickLoginGuideActivity. An abstract
 * method types its Builder as the AndroidInjector.Factory for that activity.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.quicklogin.QuickLoginGuideActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_QuickLoginGuideActivityInjector {
  /**
   * The constructor is private, so no other class can subclass this holder.
   */
  private AppModule_QuickLoginGuideActivityInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickLoginGuideActivitySubcomponent.Builder builder);

  @PerActivity
  public interface QuickLoginGuideActivitySubcomponent extends AndroidInjector<QuickLoginGuideActivity> {
    abstract class Builder extends AndroidInjector.Builder<QuickLoginGuideActivity> {}
  }
}
