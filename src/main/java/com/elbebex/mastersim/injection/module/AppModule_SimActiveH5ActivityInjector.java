package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.simactive.SimActiveH5Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_SimActiveH5ActivityInjector.SimActiveH5ActivitySubcomponent.class
)
public abstract class AppModule_SimActiveH5ActivityInjector {
  private AppModule_SimActiveH5ActivityInjector() {}

  /**
   * Binds the subcomponent builder as the factory, so each SimActiveH5Activity injection gets a fresh
   * builder and a fresh subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(SimActiveH5Activity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SimActiveH5ActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface SimActiveH5ActivitySubcomponent extends AndroidInjector<SimActiveH5Activity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SimActiveH5Activity> {
    }
  }
}
