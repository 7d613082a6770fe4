/*
 * Declares a per-fragment subcomponent that injects a CashRewardFragment. An abstract method
 * exposes that subcomponent's builder as an AndroidInjector factory, and the private constructor
 * blocks instances.
 */
package com.elbebex.mastersim.view.cashreward;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.AndroidInjector;

public abstract class CashRewardActivityModule_CashRewardFragmentInjector {
  private CashRewardActivityModule_CashRewardFragmentInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CashRewardFragmentSubcomponent.Builder builder);

  @PerFragment
  public interface CashRewardFragmentSubcomponent extends AndroidInjector<CashRewardFragment> {
    abstract class Builder extends AndroidInjector.Builder<CashRewardFragment> {}
  }
}
