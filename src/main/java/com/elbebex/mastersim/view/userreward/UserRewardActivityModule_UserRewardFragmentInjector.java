/*
 * Declares a per-fragment injection subcomponent for UserRewardFragment, built through
 * AndroidInjector.Builder. It also maps that builder to a general AndroidInjector.Factory.
 */
package com.elbebex.mastersim.view.userreward;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.AndroidInjector;

public abstract class UserRewardActivityModule_UserRewardFragmentInjector {
  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private UserRewardActivityModule_UserRewardFragmentInjector() {}

  @PerFragment
  public interface UserRewardFragmentSubcomponent extends AndroidInjector<UserRewardFragment> {
    abstract class Builder extends AndroidInjector.Builder<UserRewardFragment> {
    }
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserRewardFragmentSubcomponent.Builder builder);
}
