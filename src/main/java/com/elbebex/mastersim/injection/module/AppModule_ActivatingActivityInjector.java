/*
 * Lets dagger.android inject ActivatingActivity. The @Binds method maps the ActivatingActivity
 * class key to this subcomponent's Builder in the multibound factory map, so a lookup for that
 * class builds the subcomponent that performs the injection.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.activating.ActivatingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_ActivatingActivityInjector.ActivatingActivitySubcomponent.class
)
public abstract class AppModule_ActivatingActivityInjector {
  private AppModule_ActivatingActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ActivatingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActivatingActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface ActivatingActivitySubcomponent extends AndroidInjector<ActivatingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivatingActivity> {
    }
  }
}
