/*
 * Declares the cash reward activity and its fragment as abstract methods, tagged with per-activity
 * and per-fragment scopes.
 */
package com.elbebex.mastersim.view.cashreward;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class CashRewardActivityModule {
  @PerActivity
  abstract Activity activity(CashRewardActivity cashRewardActivity);
  
  @PerFragment
  abstract CashRewardFragment cashRewardFragmentInjector();
}
