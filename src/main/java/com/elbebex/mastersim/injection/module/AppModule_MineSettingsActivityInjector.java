/*
 * Wires MineSettingsActivity into dagger.android injection. The Builder of the nested subcomponent
 * is bound into the injector factory map under the MineSettingsActivity class key, and the
 * subcomponent it builds injects that activity.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.mine.MineSettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_MineSettingsActivityInjector.MineSettingsActivitySubcomponent.class
)
public abstract class AppModule_MineSettingsActivityInjector {
  private AppModule_MineSettingsActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MineSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MineSettingsActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface MineSettingsActivitySubcomponent extends AndroidInjector<MineSettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MineSettingsActivity> {
    }
  }
}
