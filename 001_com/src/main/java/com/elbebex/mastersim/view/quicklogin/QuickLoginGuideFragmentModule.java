package com.elbebex.mastersim.view.quicklogin;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

/**
 * Binds this fragment as the Fragment in the per-fragment scope.
 */
public abstract class QuickLoginGuideFragmentModule {
    @PerFragment
    abstract Fragment fragment(QuickLoginGuideFragment activity);

}
