/*
 * Makes PermissionCenterActivity injectable through dagger.android. The subcomponent Builder is
 * placed in the injector factory map under the PermissionCenterActivity class key, and a lookup
 * for that class builds the subcomponent that supplies the activity's dependencies.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.mine.PermissionCenterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_PermissionCenterActivityInjector.PermissionCenterActivitySubcomponent.class
)
public abstract class AppModule_PermissionCenterActivityInjector {
  private AppModule_PermissionCenterActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(PermissionCenterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PermissionCenterActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface PermissionCenterActivitySubcomponent extends AndroidInjector<PermissionCenterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PermissionCenterActivity> {
    }
  }
}
