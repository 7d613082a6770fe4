/*
 * Wires FeedbackDetailsActivity into dagger.android injection. The Builder of the nested
 * subcomponent is bound into the injector factory map under the FeedbackDetailsActivity class key,
 * and the subcomponent it builds injects the activity.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.feedback.FeedbackDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_FeedbackDetailsActivityInjector.FeedbackDetailsActivitySubcomponent.class
)
public abstract class AppModule_FeedbackDetailsActivityInjector {
  private AppModule_FeedbackDetailsActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(FeedbackDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedbackDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface FeedbackDetailsActivitySubcomponent extends AndroidInjector<FeedbackDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbackDetailsActivity> {
    }
  }
}
