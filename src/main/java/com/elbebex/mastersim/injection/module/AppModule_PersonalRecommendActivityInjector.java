/*
 * Declares the injector subcomponent that injects members into PersonalRecommendActivity. Bindings
 * under the PerActivity scope are kept once per subcomponent instance.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.mine.PersonalRecommendActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_PersonalRecommendActivityInjector {
  private AppModule_PersonalRecommendActivityInjector() {}

  /**
   * The parameter can be a Builder because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PersonalRecommendActivitySubcomponent.Builder builder);

  @PerActivity
  public interface PersonalRecommendActivitySubcomponent extends AndroidInjector<PersonalRecommendActivity> {
    abstract class Builder extends AndroidInjector.Builder<PersonalRecommendActivity> {}
  }
}
