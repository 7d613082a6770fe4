package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.web.MasterWebActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_MasterWebActivityInjector.MasterWebActivitySubcomponent.class
)
public abstract class AppModule_MasterWebActivityInjector {
  private AppModule_MasterWebActivityInjector() {}

  /**
   * Binds the subcomponent builder as the factory, so each MasterWebActivity injection gets a fresh
   * builder and a fresh subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(MasterWebActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MasterWebActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface MasterWebActivitySubcomponent extends AndroidInjector<MasterWebActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MasterWebActivity> {
    }
  }
}
