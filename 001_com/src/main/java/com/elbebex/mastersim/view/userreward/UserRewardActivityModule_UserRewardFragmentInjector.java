package com.elbebex.mastersim.view.userreward;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.AndroidInjector;

/**
 * Holds the fragment's subcomponent. The private constructor keeps it from being instantiated.
 */
public abstract class UserRewardActivityModule_UserRewardFragmentInjector {
  private UserRewardActivityModule_UserRewardFragmentInjector() {}

  @PerFragment
  public interface UserRewardFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    abstract class Builder extends AndroidInjector.a<UserRewardFragment> {
    }
  }

  /**
   * Registers the builder as the injector factory used for UserRewardFragment.
   */
  abstract AndroidInjector.b_3<?> bindAndroidInjectorFactory(UserRewardFragmentSubcomponent.Builder builder);
}
