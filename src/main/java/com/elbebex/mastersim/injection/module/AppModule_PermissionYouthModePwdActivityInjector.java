/*
 * Connects YouthModePwdActivity to dagger.android injection. The Builder of the nested
 * subcomponent is bound into the injector factory map under the YouthModePwdActivity class key,
 * and the subcomponent it creates injects that activity.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.mine.youth.YouthModePwdActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_PermissionYouthModePwdActivityInjector.YouthModePwdActivitySubcomponent.class
)
public abstract class AppModule_PermissionYouthModePwdActivityInjector {
  private AppModule_PermissionYouthModePwdActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(YouthModePwdActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      YouthModePwdActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface YouthModePwdActivitySubcomponent extends AndroidInjector<YouthModePwdActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<YouthModePwdActivity> {
    }
  }
}
