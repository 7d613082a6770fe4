/*
 * Dagger module that binds AdvertisementItemFragment as the Fragment in the per-child-fragment
 * scope, so anything there that asks for a Fragment gets this instance.
 */
package com.elbebex.mastersim.view.advertisement;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerChildFragment;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AdvertisementItemFragmentModule {
    @PerChildFragment
    @Binds
    abstract Fragment fragment(AdvertisementItemFragment fragment);
}
