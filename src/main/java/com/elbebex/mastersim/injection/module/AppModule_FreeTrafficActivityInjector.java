/*
 * Makes FreeTrafficActivity injectable through dagger.android. The subcomponent Builder is placed
 * in the injector factory map under the FreeTrafficActivity class key, and a lookup for that class
 * builds the subcomponent that injects the activity.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.freetraffic.FreeTrafficActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_FreeTrafficActivityInjector.FreeTrafficActivitySubcomponent.class
)
public abstract class AppModule_FreeTrafficActivityInjector {
  private AppModule_FreeTrafficActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(FreeTrafficActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FreeTrafficActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface FreeTrafficActivitySubcomponent extends AndroidInjector<FreeTrafficActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FreeTrafficActivity> {
    }
  }
}
