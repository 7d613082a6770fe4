/*
 * Declares a PerActivity-scoped subcomponent that injects UnregisterActivity and exposes its
 * Builder as the matching AndroidInjector.Factory.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.mine.UnregisterActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_UnregisterActivityInjector {
  private AppModule_UnregisterActivityInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnregisterActivitySubcomponent.Builder builder);

  @PerActivity
  public interface UnregisterActivitySubcomponent extends AndroidInjector<UnregisterActivity> {
    /**
     * seedInstance and build come from AndroidInjector.Builder, so the body stays empty.
     */
    abstract class Builder extends AndroidInjector.Builder<UnregisterActivity> {}
  }
}
