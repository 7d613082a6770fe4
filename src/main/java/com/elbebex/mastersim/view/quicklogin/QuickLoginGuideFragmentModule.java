/*
 * Binds QuickLoginGuideFragment as the Fragment available inside its per-fragment Dagger scope.
 */
package com.elbebex.mastersim.view.quicklogin;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class QuickLoginGuideFragmentModule {
    @Binds
    @PerFragment
    abstract Fragment fragment(QuickLoginGuideFragment fragment);

}
