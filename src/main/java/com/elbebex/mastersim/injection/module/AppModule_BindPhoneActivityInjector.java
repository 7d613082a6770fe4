/*
 * Lets dagger.android inject BindPhoneActivity. The @Binds method puts this subcomponent's Builder
 * into the AndroidInjector factory map keyed by BindPhoneActivity, and that builder yields the
 * subcomponent that injects the activity.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.bindphone.BindPhoneActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_BindPhoneActivityInjector.BindPhoneActivitySubcomponent.class
)
public abstract class AppModule_BindPhoneActivityInjector {
  private AppModule_BindPhoneActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(BindPhoneActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BindPhoneActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface BindPhoneActivitySubcomponent extends AndroidInjector<BindPhoneActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BindPhoneActivity> {
    }
  }
}
