/*
 * Pairs UserRewardActivity with the per-activity Activity type and declares a per-fragment
 * injector for UserRewardFragment.
 */
package com.elbebex.mastersim.view.userreward;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class UserRewardActivityModule {
    @PerActivity
    abstract Activity activity(UserRewardActivity userRewardActivity);

    @PerFragment
    abstract UserRewardFragment userRewardFragmentInjector();
}
