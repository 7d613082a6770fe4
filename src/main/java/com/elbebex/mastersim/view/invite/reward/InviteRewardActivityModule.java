/*
 * Declares two abstract methods: one takes an InviteRewardActivity and returns it as Activity
 * under @PerActivity, and one returns InviteRewardFragment under @PerFragment.
 */
package com.elbebex.mastersim.view.invite.reward;

import android.app.Activity;

import com.elbebex.mastersim.injection.scope.PerActivity;
import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class InviteRewardActivityModule {

    @PerActivity
    abstract Activity activity(InviteRewardActivity inviteRewardActivity);

    @PerFragment
    abstract InviteRewardFragment inviteRewardFragmentInjector();

}
