/*
 * Declares one abstract method, with no body or state, whose parameter is a
 * CashRewardDetailFragment and whose result type is Fragment.
 */
package com.elbebex.mastersim.view.cashreward;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

/**
 * Binds CashRewardDetailFragment as the per-fragment Fragment.
 */
public abstract class CashRewardDetailFragmentModule {
  @PerFragment
  abstract Fragment fragment(CashRewardDetailFragment cashRewardDetailFragment);
}
