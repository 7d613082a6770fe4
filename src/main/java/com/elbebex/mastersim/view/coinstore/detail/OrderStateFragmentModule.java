/*
 * Binds each OrderStateFragment as a plain Fragment within the per-fragment scope, for any
 * dependency that asks for Fragment.
 */
package com.elbebex.mastersim.view.coinstore.detail;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OrderStateFragmentModule {
    @PerFragment
    @Binds
    abstract Fragment fragment(OrderStateFragment fragment);
}
