/*
 * Lets dagger.android inject YouthModeActivity. The @Binds method files this subcomponent's
 * Builder in the AndroidInjector factory map under the YouthModeActivity class key, and a lookup
 * for that class builds the subcomponent that performs the injection.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_PermissionYouthModeActivityInjector.YouthModeActivitySubcomponent.class
)
public abstract class AppModule_PermissionYouthModeActivityInjector {
  private AppModule_PermissionYouthModeActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(YouthModeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      YouthModeActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface YouthModeActivitySubcomponent extends AndroidInjector<YouthModeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<YouthModeActivity> {
    }
  }
}
