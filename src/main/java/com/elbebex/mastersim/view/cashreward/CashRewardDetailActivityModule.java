/*
 * Declares the cash reward detail activity and its fragment as abstract methods, tagged with
 * per-activity and per-fragment scopes.
 */
package com.elbebex.mastersim.view.cashreward;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class CashRewardDetailActivityModule {
  @PerActivity
  abstract Activity activity(CashRewardDetailActivity cashRewardDetailActivity);
  
  @PerFragment
  abstract CashRewardDetailFragment cashRewardDetailFragmentInjector();
}
