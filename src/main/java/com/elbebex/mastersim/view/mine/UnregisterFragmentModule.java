/*
 * Binds UnregisterFragment as the Fragment type within the per-fragment scope, so code in that
 * scope asking for a Fragment receives this one.
 */
package com.elbebex.mastersim.view.mine;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UnregisterFragmentModule {

    @Binds
    @PerFragment
    abstract Fragment fragment(UnregisterFragment fragment);

}
