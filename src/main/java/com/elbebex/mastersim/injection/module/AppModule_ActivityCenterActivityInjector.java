/*
 * Wires ActivityCenterActivity into dagger.android injection. The Builder of the nested
 * subcomponent is bound into the AndroidInjector factory map under the activity's class key, and
 * the subcomponent it builds injects that activity's fields.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.activitycenter.ActivityCenterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_ActivityCenterActivityInjector.ActivityCenterActivitySubcomponent.class
)
public abstract class AppModule_ActivityCenterActivityInjector {
  private AppModule_ActivityCenterActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ActivityCenterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ActivityCenterActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface ActivityCenterActivitySubcomponent extends AndroidInjector<ActivityCenterActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ActivityCenterActivity> {
    }
  }
}
