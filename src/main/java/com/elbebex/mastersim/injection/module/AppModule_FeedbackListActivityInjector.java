/*
 * Lets dagger.android inject FeedbackListActivity. The @Binds method maps the FeedbackListActivity
 * class key to this subcomponent's Builder in the AndroidInjector factory map, and that builder
 * creates the subcomponent doing the injection.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.feedback.FeedbackListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = AppModule_FeedbackListActivityInjector.FeedbackListActivitySubcomponent.class
)
public abstract class AppModule_FeedbackListActivityInjector {
  private AppModule_FeedbackListActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(FeedbackListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeedbackListActivitySubcomponent.Builder builder);

  @Subcomponent
  @PerActivity
  public interface FeedbackListActivitySubcomponent extends AndroidInjector<FeedbackListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbackListActivity> {
    }
  }
}
