package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.simactive.SimActiveActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_SimActiveActivityInjector.SimActiveActivitySubcomponent.class
)
public abstract class AppModule_SimActiveActivityInjector {
  private AppModule_SimActiveActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SimActiveActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SimActiveActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface SimActiveActivitySubcomponent extends AndroidInjector<SimActiveActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SimActiveActivity> {
    }
  }
}
