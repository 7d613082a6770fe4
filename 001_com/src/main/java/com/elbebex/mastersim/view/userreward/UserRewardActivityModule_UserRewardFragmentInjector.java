package com.elbebex.mastersim.view.userreward;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.b_2;

/**
 * Holds the fragment's subcomponent. The private constructor keeps it from being instantiated.
 */
public abstract class UserRewardActivityModule_UserRewardFragmentInjector {
  private UserRewardActivityModule_UserRewardFragmentInjector() {}

  @PerFragment
  public interface UserRewardFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    abstract class Builder extends b_2.a<UserRewardFragment> {
    }
  }

  /**
   * Registers the builder as the injector factory used for UserRewardFragment.
   */
  abstract b_2.b_3<?> bindAndroidInjectorFactory(UserRewardFragmentSubcomponent.Builder builder);
}
