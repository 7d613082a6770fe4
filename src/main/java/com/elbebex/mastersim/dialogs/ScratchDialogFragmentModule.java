/*
 * Binds ScratchDialogFragment as the Fragment for its per-fragment scope, so fragment-scoped
 * dependencies receive this dialog.
 */
package com.elbebex.mastersim.dialogs;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ScratchDialogFragmentModule {
    @PerFragment
    @Binds
    abstract Fragment fragment(ScratchDialogFragment fragment);
}
