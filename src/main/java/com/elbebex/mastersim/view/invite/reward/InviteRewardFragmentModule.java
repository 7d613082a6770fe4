/*
 * Dagger module that binds InviteRewardFragment as the Fragment type within the per-fragment
 * scope.
 */
package com.elbebex.mastersim.view.invite.reward;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InviteRewardFragmentModule {

    @Binds
    @PerFragment
    abstract Fragment fragment(InviteRewardFragment inviteRewardFragment);

}
