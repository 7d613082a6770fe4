package com.elbebex.mastersim.view.invite.reward;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

/**
 * Exposes InviteRewardFragment as Fragment within its PerFragment scope.
 */
public abstract class InviteRewardFragmentModule {

    @PerFragment
    abstract Fragment fragment(InviteRewardFragment inviteRewardFragment);

}
