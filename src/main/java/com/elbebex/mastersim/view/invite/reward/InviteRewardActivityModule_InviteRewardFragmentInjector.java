/*
 * Declares a @PerFragment subcomponent that is an AndroidInjector for InviteRewardFragment, with a
 * Builder. It also declares a method that takes that Builder and returns it as an AndroidInjector
 * factory. The private constructor means the class is never instantiated.
 */
package com.elbebex.mastersim.view.invite.reward;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.AndroidInjector;

public abstract class InviteRewardActivityModule_InviteRewardFragmentInjector {
  private InviteRewardActivityModule_InviteRewardFragmentInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteRewardFragmentSubcomponent.Builder builder);

  @PerFragment
  public interface InviteRewardFragmentSubcomponent extends AndroidInjector<InviteRewardFragment> {
    abstract class Builder extends AndroidInjector.Builder<InviteRewardFragment> {}
  }
}
