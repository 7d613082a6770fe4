/*
 * Declares the injector subcomponent for UserRewardActivity and an abstract method that exposes
 * its Builder as an AndroidInjector.Factory.
 */
package com.elbebex.mastersim.injection.module;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.view.userreward.UserRewardActivity;

import dagger.android.AndroidInjector;

public abstract class AppModule_UserRewardActivityInjector {
  private AppModule_UserRewardActivityInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserRewardActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings are kept once per subcomponent, so each injected activity gets fresh
   * instances.
   */
  @PerActivity
  public interface UserRewardActivitySubcomponent extends AndroidInjector<UserRewardActivity> {
    abstract class Builder extends AndroidInjector.Builder<UserRewardActivity> {}
  }
}
