/*
 * Dagger module that binds CashRewardFragment as the Fragment in the per-fragment scope.
 */
package com.elbebex.mastersim.view.cashreward;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CashRewardFragmentModule {
  @PerFragment
  @Binds
  abstract Fragment fragment(CashRewardFragment fragment);
}
