/*
 * Dagger binds SimActiveFragment as the Fragment for per-fragment scoped injection.
 */
package com.elbebex.mastersim.view.simactive;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SimActiveFragmentModule {
    @Binds
    @PerFragment
    abstract Fragment fragment(SimActiveFragment simActiveFragment);
}
