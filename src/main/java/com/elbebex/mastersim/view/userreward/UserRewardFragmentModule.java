/*
 * Declares that UserRewardFragment is provided as the per-fragment Fragment type.
 */
package com.elbebex.mastersim.view.userreward;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class UserRewardFragmentModule {

    @PerFragment
    abstract Fragment fragment(UserRewardFragment userRewardFragment);
}
