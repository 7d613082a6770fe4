/*
 * Lets dagger.android inject ActivatedActivity. The @Binds method puts the subcomponent Builder
 * into the AndroidInjector factory map under the ActivatedActivity class key, and that builder
 * creates the subcomponent that injects the activity.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.activating.ActivatedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_ActivatedActivityInjector.ActivatedActivitySubcomponent.class
)
public abstract class AppModule_ActivatedActivityInjector {
  private AppModule_ActivatedActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ActivatedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActivatedActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface ActivatedActivitySubcomponent extends AndroidInjector<ActivatedActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivatedActivity> {
    }
  }
}
