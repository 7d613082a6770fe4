/*
 * Abstract declarations tie AdvertisementFragment to the per-fragment scope's Fragment, and
 * AdvertisementItemFragment to the per-child-fragment scope, for injection.
 */
package com.elbebex.mastersim.view.advertisement;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerChildFragment;
import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class AdvertisementFragmentModule {

    @PerFragment
    abstract Fragment fragment(AdvertisementFragment fragment);

    @PerChildFragment
    abstract AdvertisementItemFragment advertisementItemFragmentInjector();

}
