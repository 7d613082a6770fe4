/*
 * Lets dagger.android inject FeedbackActivity. The @Binds method places this subcomponent's
 * Builder in the AndroidInjector factory map under the FeedbackActivity class key, and that
 * builder creates the injecting subcomponent.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.feedback.FeedbackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_FeedbackActivityInjector.FeedbackActivitySubcomponent.class
)
public abstract class AppModule_FeedbackActivityInjector {
  private AppModule_FeedbackActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(FeedbackActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedbackActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbackActivity> {
    }
  }
}
