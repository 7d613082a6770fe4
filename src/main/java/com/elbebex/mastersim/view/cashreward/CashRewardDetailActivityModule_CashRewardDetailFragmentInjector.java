/*
 * Declares a per-fragment subcomponent that injects a CashRewardDetailFragment. An abstract method
 * exposes that subcomponent's builder as an AndroidInjector factory, and the private constructor
 * blocks instances.
 */
package com.elbebex.mastersim.view.cashreward;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.android.AndroidInjector;

public abstract class CashRewardDetailActivityModule_CashRewardDetailFragmentInjector {
  private CashRewardDetailActivityModule_CashRewardDetailFragmentInjector() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CashRewardDetailFragmentSubcomponent.Builder builder);

  @PerFragment
  public interface CashRewardDetailFragmentSubcomponent extends AndroidInjector<CashRewardDetailFragment> {
    abstract class Builder extends AndroidInjector.Builder<CashRewardDetailFragment> {}
  }
}
