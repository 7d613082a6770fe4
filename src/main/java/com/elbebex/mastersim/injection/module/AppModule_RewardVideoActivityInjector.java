/*
 * Declares an injector subcomponent for RewardVideoActivity and exposes its Builder as an
 * AndroidInjector.Factory, through which the activity's members are injected.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.pangolinad.ads.RewardVideoActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_RewardVideoActivityInjector {
  private AppModule_RewardVideoActivityInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RewardVideoActivitySubcomponent.Builder builder);

  @PerActivity
  public interface RewardVideoActivitySubcomponent extends AndroidInjector<RewardVideoActivity> {
    /**
     * AndroidInjector.Builder supplies the seedInstance and build steps, so this class declares
     * nothing.
     */
    abstract class Builder extends AndroidInjector.Builder<RewardVideoActivity> {}
  }
}
