package com.elbebex.mastersim.view.mine;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class UnregisterFragmentModule {

    /**
     * Exposes this fragment wherever a plain Fragment is required in its scope.
     */
    @PerFragment
    abstract Fragment fragment(UnregisterFragment fragment);

}
